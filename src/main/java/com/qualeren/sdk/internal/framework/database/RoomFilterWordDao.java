/*
 * Room-backed FilterWordDao over the filter_words table, whose rows carry a rowid, a name and a
 * diff_uid. Each write runs in one transaction and rolls back on failure, and reads use pooled
 * queries released in finally. Bulk deletes select rows by diff_uid, while the method taking a
 * name only counts matching rows and changes nothing.
 */
package com.qualeren.sdk.internal.framework.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public final class RoomFilterWordDao implements FilterWordDao {
	public final androidx.room.RoomDatabase database;
	public final FilterWordDeleteAllQuery deleteAllQuery;
	public final FilterWordInsertionAdapter insertionAdapter;

	public RoomFilterWordDao(androidx.room.RoomDatabase supportDatabase) {
		this.database = supportDatabase;
		this.insertionAdapter = new FilterWordInsertionAdapter(supportDatabase);
		this.deleteAllQuery = new FilterWordDeleteAllQuery(supportDatabase);
	}

	@Override
	public void clear() {
		this.database.assertNotSuspendingTransaction();
		// Shared compiled DELETE statement; releasing it in finally lets the next clear() reuse
		// it.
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
		androidx.room.RoomSQLiteQuery acquire = androidx.room.RoomSQLiteQuery.acquire("SELECT COUNT() FROM filter_words", 0);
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
	public void insert(ArrayList list) {
		this.database.assertNotSuspendingTransaction();
		this.database.beginTransaction();
		try {
			// Each FilterWordEntity is bound by FilterWordInsertionAdapter.bind and inserted in
			// turn; a failure on any element rolls back the whole list.
			this.insertionAdapter.insert(list);
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
		}
	}

	@Override
	public int removeByKey(String str) {
		int result;
		androidx.room.RoomSQLiteQuery acquire = androidx.room.RoomSQLiteQuery.acquire("SELECT COUNT() FROM filter_words WHERE name = ?", 1);
		if (str == null) {
			acquire.bindNull(1);
		} else {
			acquire.bindString(1, str);
		}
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
	public void remove(List<String> list) {
		this.database.assertNotSuspendingTransaction();
		StringBuilder builder = new StringBuilder();
		// Deletes by diff_uid, not by name: two ids build DELETE FROM filter_words WHERE diff_uid
		// IN (?,?), and an empty list gives IN (), which deletes nothing.
		builder.append("DELETE FROM filter_words WHERE diff_uid IN (");
		androidx.room.util.StringUtil.appendPlaceholders(builder, list.size());
		androidx.sqlite.db.SupportSQLiteStatement compileStatement = this.database.compileStatement(builder.append(")").toString());
		int index = 1;
		for (String str : list) {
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

	/**
	 * Holds the delete-all SQL that clear() acquires and releases.
	 */
	public static final class FilterWordDeleteAllQuery extends androidx.room.SharedSQLiteStatement {
		public FilterWordDeleteAllQuery(androidx.room.RoomDatabase supportDatabase) {
			super(supportDatabase);
		}

		@Override
		public final String createQuery() {
			return "DELETE FROM filter_words";
		}
	}

	public static final class FilterWordInsertionAdapter extends androidx.room.EntityInsertionAdapter {
		public FilterWordInsertionAdapter(androidx.room.RoomDatabase supportDatabase) {
			super(supportDatabase);
		}

		@Override
		public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
			FilterWordEntity filterWordEntity = (FilterWordEntity) item;
			// An id of 0 is turned into NULL by nullif in the INSERT, letting SQLite pick a new
			// rowid; any other id replaces the row with that rowid.
			statement.bindLong(1, filterWordEntity.id);
			String name = filterWordEntity.name;
			if (name == null) {
				statement.bindNull(2);
			} else {
				statement.bindString(2, name);
			}
			String diffUid = filterWordEntity.diffUid;
			if (diffUid == null) {
				statement.bindNull(3);
			} else {
				statement.bindString(3, diffUid);
			}
		}

		@Override
		public final String createQuery() {
			return "INSERT OR REPLACE INTO `filter_words` (`rowid`,`name`,`diff_uid`) VALUES (nullif(?, 0),?,?)";
		}
	}
}
