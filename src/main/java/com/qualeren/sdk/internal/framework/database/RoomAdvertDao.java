/*
 * Implements AdvertDao on a Room database for the adverts table: bulk insert, bulk update, delete
 * by uid list, delete all, count, and a lookup by uid list limited to a validity window. Each
 * write runs inside one transaction that commits only when setTransactionSuccessful runs before
 * endTransaction, so a failure partway rolls back the whole batch. Three nested statement helpers,
 * created once in the constructor on the same database, hold the SQL and the per-column binding
 * for AdvertEntity. The read path maps the same thirteen columns back into AdvertEntity, and
 * timestamps pass through DatabaseConverters in both directions.
 */
package com.qualeren.sdk.internal.framework.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the adverts table, mapping each row to a AdvertEntity.
 */
public final class RoomAdvertDao implements AdvertDao {
	/**
	 * Used by every query here and by the three statement helpers; every transaction is begun and
	 * ended on it.
	 */
	public final androidx.room.RoomDatabase database;
	public final AdvertDeleteAllQuery deleteAllQuery;
	public final AdvertInsertionAdapter insertionAdapter;
	public final AdvertUpdateAdapter updateAdapter;

	public RoomAdvertDao(androidx.room.RoomDatabase supportDatabase) {
		this.database = supportDatabase;
		this.insertionAdapter = new AdvertInsertionAdapter(supportDatabase);
		this.updateAdapter = new AdvertUpdateAdapter(supportDatabase);
		this.deleteAllQuery = new AdvertDeleteAllQuery(supportDatabase);
	}

	@Override
	public void clear() {
		this.database.assertNotSuspendingTransaction();
		// Acquire hands out the shared compiled DELETE statement; releasing it in finally lets
		// later clear() calls reuse it.
		androidx.sqlite.db.SupportSQLiteStatement acquire = this.deleteAllQuery.acquire();
		this.database.beginTransaction();
		try {
			acquire.executeUpdateDelete();
			// Marking success before endTransaction is what commits; if executeUpdateDelete
			// throws, endTransaction runs without it and the delete is rolled back.
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
			this.deleteAllQuery.release(acquire);
		}
	}

	@Override
	public int count() {
		int result;
		// Pooled query with zero bind arguments, returned to Room's pool by release() in finally.
		androidx.room.RoomSQLiteQuery acquire = androidx.room.RoomSQLiteQuery.acquire("SELECT COUNT() FROM adverts", 0);
		this.database.assertNotSuspendingTransaction();
		Cursor cursor = androidx.room.util.DBUtil.query(this.database, acquire, false);
		try {
			// An empty cursor yields 0, though COUNT() normally returns one row even for an empty
			// table.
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
		builder.append("DELETE FROM adverts WHERE uid IN (");
		// Appends one ? per uid, comma-separated: three uids give DELETE FROM adverts WHERE uid IN
		// (?,?,?); an empty list gives IN (), which SQLite accepts and which matches no row.
		androidx.room.util.StringUtil.appendPlaceholders(builder, list.size());
		androidx.sqlite.db.SupportSQLiteStatement compileStatement = this.database.compileStatement(builder.append(")").toString());
		// Bind indexes start at 1, so the nth uid goes to index n; a null entry binds NULL, which
		// IN never matches.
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

	@Override
	public ArrayList findExcluding(String str, ArrayList list) {
		StringBuilder builder = new StringBuilder("SELECT * FROM adverts WHERE uid IN (");
		int size = list.size();
		androidx.room.util.StringUtil.appendPlaceholders(builder, size);
		String sql = builder.append(") AND ? >= validFrom AND ? <= validTo").toString();
		// Two slots past the uids hold the date: with 3 uids, the uids bind to 1 to 3 and str to 4
		// and 5, so argumentCount is 5.
		int argumentCount = size + 2;
		androidx.room.RoomSQLiteQuery acquire = androidx.room.RoomSQLiteQuery.acquire(sql, argumentCount);
		int index = 1;
		for (String str2 : (ArrayList<String>) list) {
			if (str2 == null) {
				acquire.bindNull(index);
			} else {
				acquire.bindString(index, str2);
			}
			index++;
		}
		// the same date is compared against both validity bounds
		acquire.bindString(size + 1, str);
		acquire.bindString(argumentCount, str);
		this.database.assertNotSuspendingTransaction();
		Cursor cursor = androidx.room.util.DBUtil.query(this.database, acquire, false);
		try {
			// Column positions are looked up by name once before the loop, so the SELECT * column
			// order does not matter; getColumnIndexOrThrow throws if any of these columns is
			// missing.
			int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "rowid");
			int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uid");
			int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "external_id");
			int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "title");
			int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "description");
			int columnIndex6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "price");
			int columnIndex7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "validFrom");
			int columnIndex8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "validTo");
			int columnIndex9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "rootDomain");
			int columnIndex10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "image");
			int columnIndex11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "image_width");
			int columnIndex12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "image_height");
			int columnIndex13 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "link");
			// Presized to the row count so the list does not grow while it fills.
			ArrayList arrayList = new ArrayList<>(cursor.getCount());
			while (cursor.moveToNext()) {
				// Each text column maps NULL to null, image_width and image_height become boxed
				// Integers so a NULL cell stays null rather than 0, rowid is read as a plain int,
				// and validFrom and validTo are rebuilt by DatabaseConverters.toTimestamp.
				arrayList.add(new AdvertEntity(cursor.getInt(columnIndex), cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2), cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3), cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4), cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5), cursor.isNull(columnIndex6) ? null : cursor.getString(columnIndex6), DatabaseConverters.toTimestamp(cursor.isNull(columnIndex7) ? null : cursor.getString(columnIndex7)), DatabaseConverters.toTimestamp(cursor.isNull(columnIndex8) ? null : cursor.getString(columnIndex8)), cursor.isNull(columnIndex9) ? null : cursor.getString(columnIndex9), cursor.isNull(columnIndex10) ? null : cursor.getString(columnIndex10), cursor.isNull(columnIndex11) ? null : Integer.valueOf(cursor.getInt(columnIndex11)), cursor.isNull(columnIndex12) ? null : Integer.valueOf(cursor.getInt(columnIndex12)), cursor.isNull(columnIndex13) ? null : cursor.getString(columnIndex13)));
			}
			return arrayList;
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
			// EntityInsertionAdapter binds and executes the INSERT once per element through
			// AdvertInsertionAdapter.bind, and the whole list commits or rolls back together.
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
			// handleMultiple runs the UPDATE once per entity; the row count it returns is
			// discarded.
			this.updateAdapter.handleMultiple(list);
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
		}
	}

	/**
	 * Delete-all statement that clear() reuses through acquire and release.
	 */
	public static final class AdvertDeleteAllQuery extends androidx.room.SharedSQLiteStatement {
		public AdvertDeleteAllQuery(androidx.room.RoomDatabase supportDatabase) {
			super(supportDatabase);
		}

		@Override
		public final String createQuery() {
			return "DELETE FROM adverts";
		}
	}

	/**
	 * Binds AdvertEntity fields to the 13 placeholders in the order of the column list in
	 * createQuery, so the two orders must stay in step.
	 */
	public static final class AdvertInsertionAdapter extends androidx.room.EntityInsertionAdapter {
		public AdvertInsertionAdapter(androidx.room.RoomDatabase supportDatabase) {
			super(supportDatabase);
		}

		@Override
		public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
			AdvertEntity brandEntity = (AdvertEntity) item;
			// An id of 0 becomes NULL through nullif in the SQL, so SQLite assigns a fresh rowid;
			// any other id writes to, or replaces, the row with that rowid.
			statement.bindLong(1, brandEntity.id);
			if (brandEntity.uid == null) {
				statement.bindNull(2);
			} else {
				statement.bindString(2, brandEntity.uid);
			}
			if (brandEntity.externalId == null) {
				statement.bindNull(3);
			} else {
				statement.bindString(3, brandEntity.externalId);
			}
			if (brandEntity.title == null) {
				statement.bindNull(4);
			} else {
				statement.bindString(4, brandEntity.title);
			}
			if (brandEntity.description == null) {
				statement.bindNull(5);
			} else {
				statement.bindString(5, brandEntity.description);
			}
			if (brandEntity.price == null) {
				statement.bindNull(6);
			} else {
				statement.bindString(6, brandEntity.price);
			}
			com.squareup.moshi.Moshi databaseConverters = DatabaseConverters.moshi;
			// Timestamps are stored as the strings DatabaseConverters.fromTimestamp returns, and a
			// null result is stored as NULL.
			String validFrom = DatabaseConverters.fromTimestamp(brandEntity.validFrom);
			if (validFrom == null) {
				statement.bindNull(7);
			} else {
				statement.bindString(7, validFrom);
			}
			String validTo = DatabaseConverters.fromTimestamp(brandEntity.validTo);
			if (validTo == null) {
				statement.bindNull(8);
			} else {
				statement.bindString(8, validTo);
			}
			if (brandEntity.rootDomain == null) {
				statement.bindNull(9);
			} else {
				statement.bindString(9, brandEntity.rootDomain);
			}
			if (brandEntity.image == null) {
				statement.bindNull(10);
			} else {
				statement.bindString(10, brandEntity.image);
			}
			if (brandEntity.imageWidth == null) {
				statement.bindNull(11);
			} else {
				statement.bindLong(11, brandEntity.imageWidth.intValue());
			}
			if (brandEntity.imageHeight == null) {
				statement.bindNull(12);
			} else {
				statement.bindLong(12, brandEntity.imageHeight.intValue());
			}
			if (brandEntity.link == null) {
				statement.bindNull(13);
			} else {
				statement.bindString(13, brandEntity.link);
			}
		}

		@Override
		public final String createQuery() {
			// OR REPLACE removes any existing row that conflicts on a uniqueness constraint such
			// as rowid before inserting, so inserting an advert with a known id overwrites that
			// row.
			return "INSERT OR REPLACE INTO `adverts` (`rowid`,`uid`,`external_id`,`title`,`description`,`price`,`validFrom`,`validTo`,`rootDomain`,`image`,`image_width`,`image_height`,`link`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
		}
	}

	/**
	 * Rewrites all 13 columns of the row matched by rowid; the id is bound twice, once for the SET
	 * and again for the WHERE.
	 */
	public static final class AdvertUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
		public AdvertUpdateAdapter(androidx.room.RoomDatabase supportDatabase) {
			super(supportDatabase);
		}

		@Override
		public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
			AdvertEntity brandEntity = (AdvertEntity) item;
			statement.bindLong(1, brandEntity.id);
			if (brandEntity.uid == null) {
				statement.bindNull(2);
			} else {
				statement.bindString(2, brandEntity.uid);
			}
			if (brandEntity.externalId == null) {
				statement.bindNull(3);
			} else {
				statement.bindString(3, brandEntity.externalId);
			}
			if (brandEntity.title == null) {
				statement.bindNull(4);
			} else {
				statement.bindString(4, brandEntity.title);
			}
			if (brandEntity.description == null) {
				statement.bindNull(5);
			} else {
				statement.bindString(5, brandEntity.description);
			}
			if (brandEntity.price == null) {
				statement.bindNull(6);
			} else {
				statement.bindString(6, brandEntity.price);
			}
			com.squareup.moshi.Moshi databaseConverters = DatabaseConverters.moshi;
			String validFrom = DatabaseConverters.fromTimestamp(brandEntity.validFrom);
			if (validFrom == null) {
				statement.bindNull(7);
			} else {
				statement.bindString(7, validFrom);
			}
			String validTo = DatabaseConverters.fromTimestamp(brandEntity.validTo);
			if (validTo == null) {
				statement.bindNull(8);
			} else {
				statement.bindString(8, validTo);
			}
			if (brandEntity.rootDomain == null) {
				statement.bindNull(9);
			} else {
				statement.bindString(9, brandEntity.rootDomain);
			}
			if (brandEntity.image == null) {
				statement.bindNull(10);
			} else {
				statement.bindString(10, brandEntity.image);
			}
			if (brandEntity.imageWidth == null) {
				statement.bindNull(11);
			} else {
				statement.bindLong(11, brandEntity.imageWidth.intValue());
			}
			if (brandEntity.imageHeight == null) {
				statement.bindNull(12);
			} else {
				statement.bindLong(12, brandEntity.imageHeight.intValue());
			}
			if (brandEntity.link == null) {
				statement.bindNull(13);
			} else {
				statement.bindString(13, brandEntity.link);
			}
			// Index 14 feeds WHERE rowid, so an entity whose id matches no row updates nothing.
			statement.bindLong(14, brandEntity.id);
		}

		@Override
		public final String createQuery() {
			// With OR REPLACE, a uniqueness conflict caused by the new values removes the
			// conflicting row instead of failing the update.
			return "UPDATE OR REPLACE `adverts` SET `rowid` = ?,`uid` = ?,`external_id` = ?,`title` = ?,`description` = ?,`price` = ?,`validFrom` = ?,`validTo` = ?,`rootDomain` = ?,`image` = ?,`image_width` = ?,`image_height` = ?,`link` = ? WHERE `rowid` = ?";
		}
	}
}
