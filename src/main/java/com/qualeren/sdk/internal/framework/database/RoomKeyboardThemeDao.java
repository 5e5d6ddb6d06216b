/*
 * Room-backed KeyboardThemeDao over the keyboard_themes table, each row holding a rowid, a uid and
 * a json text column. The writes (insert, update, delete by uid list and delete all) each run in
 * one transaction that commits only after setTransactionSuccessful, so a throw partway rolls the
 * batch back. Reads bind parameters into pooled RoomSQLiteQuery objects, map rows to
 * KeyboardThemeEntity by column name, and release both the cursor and the query in finally. Three
 * nested helpers hold the shared delete statement and the binding logic for insert and update.
 */
package com.qualeren.sdk.internal.framework.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public final class RoomKeyboardThemeDao implements KeyboardThemeDao {
	public final androidx.room.RoomDatabase database;
	public final KeyboardThemeDeleteAllQuery deleteAllQuery;
	public final KeyboardThemeInsertionAdapter insertionAdapter;
	public final KeyboardThemeUpdateAdapter updateAdapter;

	public RoomKeyboardThemeDao(androidx.room.RoomDatabase supportDatabase) {
		this.database = supportDatabase;
		this.insertionAdapter = new KeyboardThemeInsertionAdapter(supportDatabase);
		this.updateAdapter = new KeyboardThemeUpdateAdapter(supportDatabase);
		this.deleteAllQuery = new KeyboardThemeDeleteAllQuery(supportDatabase);
	}

	@Override
	public void clear() {
		this.database.assertNotSuspendingTransaction();
		// Reusable compiled DELETE; releasing it after endTransaction in finally lets later
		// clear() calls reuse it.
		androidx.sqlite.db.SupportSQLiteStatement acquire = this.deleteAllQuery.acquire();
		this.database.beginTransaction();
		try {
			acquire.executeUpdateDelete();
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
			this.deleteAllQuery.release(acquire);
		}
	}

	@Override
	public int count() {
		int result;
		androidx.room.RoomSQLiteQuery acquire = androidx.room.RoomSQLiteQuery.acquire("SELECT COUNT() FROM keyboard_themes", 0);
		this.database.assertNotSuspendingTransaction();
		Cursor cursor = androidx.room.util.DBUtil.query(this.database, acquire, false);
		try {
			if (cursor.moveToFirst()) {
				result = cursor.getInt(0);
			} else {
				result = 0;
			}
			return result;
		} finally {
			cursor.close();
			acquire.release();
		}
	}

	@Override
	public void deleteByUids(List<String> list) {
		this.database.assertNotSuspendingTransaction();
		StringBuilder builder = new StringBuilder();
		builder.append("DELETE FROM keyboard_themes WHERE uid IN (");
		// One ? per uid: two uids give DELETE FROM keyboard_themes WHERE uid IN (?,?); an empty
		// list yields IN (), which deletes nothing.
		androidx.room.util.StringUtil.appendPlaceholders(builder, list.size());
		androidx.sqlite.db.SupportSQLiteStatement compileStatement = this.database.compileStatement(builder.append(")").toString());
		int index = 1;
		for (String str : list) {
			// A null uid binds NULL, which IN never matches.
			if (str == null) {
				compileStatement.bindNull(index);
			} else {
				compileStatement.bindString(index, str);
			}
			index++;
		}
		this.database.beginTransaction();
		try {
			compileStatement.executeUpdateDelete();
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
		}
	}

	@Override
	public KeyboardThemeEntity findByUid(String str) {
		KeyboardThemeEntity keyboardThemeEntity;
		androidx.room.RoomSQLiteQuery acquire = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM keyboard_themes WHERE uid = ?", 1);
		if(str == null){
			acquire.bindNull(1);
		} else {
			acquire.bindString(1, str);
		}

		this.database.assertNotSuspendingTransaction();
		Cursor cursor = androidx.room.util.DBUtil.query(this.database, acquire, false);
		try {
			// Positions come from the column names, so SELECT * order does not matter; a missing
			// column throws.
			int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "rowid");
			int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uid");
			int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "json");
			if(cursor.moveToFirst()){
				keyboardThemeEntity = new KeyboardThemeEntity(cursor.getInt(columnIndex), cursor.isNull(columnIndex2)?null:cursor.getString(columnIndex2), cursor.isNull(columnIndex3)?null:cursor.getString(columnIndex3));
			} else {
				keyboardThemeEntity = null;
			}
		} finally {
			cursor.close();
			acquire.release();
		}

		// By now the cursor and query have been released in finally, which also runs when mapping
		// throws.
		return keyboardThemeEntity;
	}

	@Override
	public ArrayList findPage(int limit) {
		androidx.room.RoomSQLiteQuery acquire = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM keyboard_themes LIMIT ?", 1);
		acquire.bindLong(1, limit);
		this.database.assertNotSuspendingTransaction();
		Cursor cursor = androidx.room.util.DBUtil.query(this.database, acquire, false);
		try {
			int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "rowid");
			int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uid");
			int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "json");
			// Presized to the row count so the list does not grow while it fills.
			ArrayList list = new ArrayList<>(cursor.getCount());
			while (cursor.moveToNext()) {
				int id = cursor.getInt(columnIndex);
				String json = null;
				String uid = cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2);
				if (!cursor.isNull(columnIndex3)) {
					json = cursor.getString(columnIndex3);
				}
				list.add(new KeyboardThemeEntity(id, uid, json));
			}
			return list;
		} finally {
			cursor.close();
			acquire.release();
		}
	}

	@Override
	public void insertAll(ArrayList list) {
		this.database.assertNotSuspendingTransaction();
		this.database.beginTransaction();
		try {
			// Binds each entity through KeyboardThemeInsertionAdapter.bind and inserts it; either
			// all of them are committed or none are.
			this.insertionAdapter.insert(list);
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
		}
	}

	@Override
	public void updateAll(ArrayList list) {
		this.database.assertNotSuspendingTransaction();
		this.database.beginTransaction();
		try {
			// Runs the UPDATE once per entity, matching on its id; the count of changed rows that
			// comes back is discarded.
			this.updateAdapter.handleMultiple(list);
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
		}
	}

	public static final class KeyboardThemeDeleteAllQuery extends androidx.room.SharedSQLiteStatement {
		public KeyboardThemeDeleteAllQuery(androidx.room.RoomDatabase supportDatabase) {
			super(supportDatabase);
		}

		@Override
		public final String createQuery() {
			return "DELETE FROM keyboard_themes";
		}
	}

	public static final class KeyboardThemeInsertionAdapter extends androidx.room.EntityInsertionAdapter {
		public KeyboardThemeInsertionAdapter(androidx.room.RoomDatabase supportDatabase) {
			super(supportDatabase);
		}

		@Override
		public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
			KeyboardThemeEntity keyboardThemeEntity = (KeyboardThemeEntity) item;
			// nullif in the SQL turns id 0 into NULL so SQLite assigns a new rowid; a nonzero id
			// replaces the row with that rowid.
			statement.bindLong(1, keyboardThemeEntity.id);
			if (keyboardThemeEntity.uid == null) {
				statement.bindNull(2);
			} else {
				statement.bindString(2, keyboardThemeEntity.uid);
			}
			if (keyboardThemeEntity.json == null) {
				statement.bindNull(3);
			} else {
				statement.bindString(3, keyboardThemeEntity.json);
			}
		}

		@Override
		public final String createQuery() {
			return "INSERT OR REPLACE INTO `keyboard_themes` (`rowid`,`uid`,`json`) VALUES (nullif(?, 0),?,?)";
		}
	}

	public static final class KeyboardThemeUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
		public KeyboardThemeUpdateAdapter(androidx.room.RoomDatabase supportDatabase) {
			super(supportDatabase);
		}

		@Override
		public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
			KeyboardThemeEntity keyboardThemeEntity = (KeyboardThemeEntity) item;
			// The id is bound at index 1 for the SET and again at index 4 for WHERE rowid, so the
			// row keeps its rowid; an id matching no row updates nothing.
			statement.bindLong(1, keyboardThemeEntity.id);
			if (keyboardThemeEntity.uid == null) {
				statement.bindNull(2);
			} else {
				statement.bindString(2, keyboardThemeEntity.uid);
			}
			if (keyboardThemeEntity.json == null) {
				statement.bindNull(3);
			} else {
				statement.bindString(3, keyboardThemeEntity.json);
			}
			statement.bindLong(4, keyboardThemeEntity.id);
		}

		@Override
		public final String createQuery() {
			// OR REPLACE turns a uniqueness conflict from the new values into removal of the
			// conflicting row rather than an error.
			return "UPDATE OR REPLACE `keyboard_themes` SET `rowid` = ?,`uid` = ?,`json` = ? WHERE `rowid` = ?";
		}
	}
}
