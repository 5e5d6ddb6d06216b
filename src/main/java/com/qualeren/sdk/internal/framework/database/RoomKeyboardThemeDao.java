package com.qualeren.sdk.internal.framework.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the keyboard_themes table, where each row holds a uid and a json text.
 */
public final class RoomKeyboardThemeDao implements KeyboardThemeDao {
	public final r1.d0 database;
	public final KeyboardThemeDeleteAllQuery deleteAllQuery;
	public final KeyboardThemeInsertionAdapter insertionAdapter;
	public final KeyboardThemeUpdateAdapter updateAdapter;

	public RoomKeyboardThemeDao(r1.d0 supportDatabase) {
		this.database = supportDatabase;
		this.insertionAdapter = new KeyboardThemeInsertionAdapter(supportDatabase);
		this.updateAdapter = new KeyboardThemeUpdateAdapter(supportDatabase);
		this.deleteAllQuery = new KeyboardThemeDeleteAllQuery(supportDatabase);
	}

	@Override
	public void clear() {
		this.database.b();
		w1.f acquire = this.deleteAllQuery.a();
		this.database.c();
		try {
			acquire.executeUpdateDelete();
			this.database.s();
		} finally {
			this.database.m();
			this.deleteAllQuery.c(acquire);
		}
	}

	@Override
	public int count() {
		int result;
		r1.f0_2 acquire = r1.f0_2.d(0, "SELECT COUNT() FROM keyboard_themes");
		this.database.b();
		Cursor cursor = ab.a_2.i(this.database, acquire, false);
		try {
			if (cursor.moveToFirst()) {
				result = cursor.getInt(0);
			} else {
				result = 0;
			}
			return result;
		} finally {
			cursor.close();
			acquire.e();
		}
	}

	@Override
	public void deleteByUids(List<String> list) {
		this.database.b();
		StringBuilder builder = new StringBuilder();
		builder.append("DELETE FROM keyboard_themes WHERE uid IN (");
		a9.c_2.g(list.size(), builder);
		w1.f compileStatement = this.database.e(builder.append(")").toString());
		int index = 1;
		for (String str : list) {
			if (str == null) {
				compileStatement.bindNull(index);
			} else {
				compileStatement.bindString(index, str);
			}
			index++;
		}
		this.database.c();
		try {
			compileStatement.executeUpdateDelete();
			this.database.s();
		} finally {
			this.database.m();
		}
	}

	@Override
	public KeyboardThemeEntity findByUid(String str) {
		KeyboardThemeEntity keyboardThemeEntity;
		r1.f0_2 acquire = r1.f0_2.d(1, "SELECT * FROM keyboard_themes WHERE uid = ?");
		if(str == null){
			acquire.bindNull(1);
		} else {
			acquire.bindString(1, str);
		}

		this.database.b();
		Cursor cursor = ab.a_2.i(this.database, acquire, false);
		try {
			int columnIndex = ap.a_2.p(cursor, "rowid");
			int columnIndex2 = ap.a_2.p(cursor, "uid");
			int columnIndex3 = ap.a_2.p(cursor, "json");
			// If several rows share a uid, only the first row the query yields is used.
			if(cursor.moveToFirst()){
				keyboardThemeEntity = new KeyboardThemeEntity(cursor.getInt(columnIndex), cursor.isNull(columnIndex2)?null:cursor.getString(columnIndex2), cursor.isNull(columnIndex3)?null:cursor.getString(columnIndex3));
			} else {
				keyboardThemeEntity = null;
			}
		} finally {
			cursor.close();
			acquire.e();
		}

		return keyboardThemeEntity;
	}

	@Override
	public ArrayList findPage(int limit) {
		r1.f0_2 acquire = r1.f0_2.d(1, "SELECT * FROM keyboard_themes LIMIT ?");
		acquire.bindLong(1, limit);
		this.database.b();
		Cursor cursor = ab.a_2.i(this.database, acquire, false);
		try {
			int columnIndex = ap.a_2.p(cursor, "rowid");
			int columnIndex2 = ap.a_2.p(cursor, "uid");
			int columnIndex3 = ap.a_2.p(cursor, "json");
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
			acquire.e();
		}
	}

	@Override
	public void insertAll(ArrayList list) {
		this.database.b();
		this.database.c();
		try {
			this.insertionAdapter.g(list);
			this.database.s();
		} finally {
			this.database.m();
		}
	}

	@Override
	public void updateAll(ArrayList list) {
		this.database.b();
		this.database.c();
		try {
			this.updateAdapter.f(list);
			this.database.s();
		} finally {
			this.database.m();
		}
	}

	public static final class KeyboardThemeDeleteAllQuery extends r1.j0_2 {
		public KeyboardThemeDeleteAllQuery(r1.d0 supportDatabase) {
			super(supportDatabase);
		}

		@Override
		public final String b() {
			return "DELETE FROM keyboard_themes";
		}
	}

	public static final class KeyboardThemeInsertionAdapter extends r1.h_2 {
		public KeyboardThemeInsertionAdapter(r1.d0 supportDatabase) {
			super(supportDatabase, 1);
		}

		@Override
		public final void d(w1.f statement, Object item) {
			KeyboardThemeEntity keyboardThemeEntity = (KeyboardThemeEntity) item;
			// An id of 0 becomes NULL through nullif, so SQLite assigns a new rowid.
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
		public final String b() {
			// The bind order in d must follow this list: rowid, uid, json.
			return "INSERT OR REPLACE INTO `keyboard_themes` (`rowid`,`uid`,`json`) VALUES (nullif(?, 0),?,?)";
		}
	}

	public static final class KeyboardThemeUpdateAdapter extends r1.h_2 {
		public KeyboardThemeUpdateAdapter(r1.d0 supportDatabase) {
			super(supportDatabase, 0);
		}

		@Override
		public final void d(w1.f statement, Object item) {
			KeyboardThemeEntity keyboardThemeEntity = (KeyboardThemeEntity) item;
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
			// The WHERE rowid uses the same id as the SET rowid, so rows keep their rowid. An id
			// matching no row updates nothing.
			statement.bindLong(4, keyboardThemeEntity.id);
		}

		@Override
		public final String b() {
			// OR REPLACE removes any other row that the new values would conflict with on a unique
			// constraint.
			return "UPDATE OR REPLACE `keyboard_themes` SET `rowid` = ?,`uid` = ?,`json` = ? WHERE `rowid` = ?";
		}
	}
}
