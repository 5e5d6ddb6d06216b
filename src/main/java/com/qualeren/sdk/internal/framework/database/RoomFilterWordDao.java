package com.qualeren.sdk.internal.framework.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the filter_words table with fixed SQL, binding parameters in column order.
 */
public final class RoomFilterWordDao implements FilterWordDao {
	public final r1.d0 database;
	public final FilterWordDeleteAllQuery deleteAllQuery;
	public final FilterWordInsertionAdapter insertionAdapter;

	public RoomFilterWordDao(r1.d0 supportDatabase) {
		this.database = supportDatabase;
		this.insertionAdapter = new FilterWordInsertionAdapter(supportDatabase);
		this.deleteAllQuery = new FilterWordDeleteAllQuery(supportDatabase);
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
		// COUNT() with no argument counts all rows, and a cursor with no row gives 0.
		r1.f0_2 acquire = r1.f0_2.d(0, "SELECT COUNT() FROM filter_words");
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
	public void insert(ArrayList list) {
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
	public int removeByKey(String str) {
		int result;
		r1.f0_2 acquire = r1.f0_2.d(1, "SELECT COUNT() FROM filter_words WHERE name = ?");
		if (str == null) {
			acquire.bindNull(1);
		} else {
			acquire.bindString(1, str);
		}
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

	/**
	 * Rows are matched on diff_uid, not on name.
	 */
	@Override
	public void remove(List<String> list) {
		this.database.b();
		StringBuilder builder = new StringBuilder();
		builder.append("DELETE FROM filter_words WHERE diff_uid IN (");
		a9.c_2.g(list.size(), builder);
		w1.f compileStatement = this.database.e(builder.append(")").toString());
		// SQLite parameters are 1-based, so list element i binds to index i + 1. A null element
		// binds NULL, which never matches inside IN.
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

	public static final class FilterWordDeleteAllQuery extends r1.j0_2 {
		public FilterWordDeleteAllQuery(r1.d0 supportDatabase) {
			super(supportDatabase);
		}

		@Override
		public final String b() {
			return "DELETE FROM filter_words";
		}
	}

	public static final class FilterWordInsertionAdapter extends r1.h_2 {
		public FilterWordInsertionAdapter(r1.d0 supportDatabase) {
			super(supportDatabase, 1);
		}

		@Override
		public final void d(w1.f statement, Object item) {
			FilterWordEntity filterWordEntity = (FilterWordEntity) item;
			// An id of 0 becomes NULL through nullif in the SQL, so SQLite assigns a fresh rowid.
			// Any other id replaces the row that has that rowid.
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
		public final String b() {
			// The bind order in d must follow this column list: rowid, name, diff_uid. OR REPLACE
			// deletes a conflicting row before inserting.
			return "INSERT OR REPLACE INTO `filter_words` (`rowid`,`name`,`diff_uid`) VALUES (nullif(?, 0),?,?)";
		}
	}
}
