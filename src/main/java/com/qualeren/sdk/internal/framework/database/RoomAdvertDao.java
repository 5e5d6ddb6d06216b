package com.qualeren.sdk.internal.framework.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the adverts table, mapping each row to a BrandEntity.
 */
public final class RoomAdvertDao implements AdvertDao {
	public final r1.d0 database;
	public final AdvertDeleteAllQuery deleteAllQuery;
	public final AdvertInsertionAdapter insertionAdapter;
	public final AdvertUpdateAdapter updateAdapter;

	public RoomAdvertDao(r1.d0 supportDatabase) {
		this.database = supportDatabase;
		this.insertionAdapter = new AdvertInsertionAdapter(supportDatabase);
		this.updateAdapter = new AdvertUpdateAdapter(supportDatabase);
		this.deleteAllQuery = new AdvertDeleteAllQuery(supportDatabase);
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
		// An empty table gives 0 through the moveToFirst fallback below.
		r1.f0_2 acquire = r1.f0_2.d(0, "SELECT COUNT() FROM adverts");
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
		builder.append("DELETE FROM adverts WHERE uid IN (");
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

	/**
	 * Returns the adverts whose uid is in list and whose validity window contains the date str.
	 * Both bounds are inclusive, so an advert is still returned on its validTo day.
	 */
	@Override
	public ArrayList findExcluding(String str, ArrayList list) {
		StringBuilder builder = bk.e_2.g("SELECT * FROM adverts WHERE uid IN (");
		int size = list.size();
		a9.c_2.g(size, builder);
		// str is compared with the stored validFrom and validTo text, so it has to use the same
		// form that DatabaseConverters.fromTimestamp writes.
		String sql = builder.append(") AND ? >= validFrom AND ? <= validTo").toString();
		// With 3 uids, parameters 1 to 3 hold the uids and 4 and 5 hold the date, so argumentCount
		// is 5.
		int argumentCount = size + 2;
		RoomQueryHolder.class.getClass();
		r1.f0_2 acquire = r1.f0_2.d(argumentCount, sql);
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
		// argumentCount equals size + 2, which is the last placeholder, the validTo check.
		acquire.bindString(argumentCount, str);
		this.database.b();
		Cursor cursor = ab.a_2.i(this.database, acquire, false);
		try {
			int columnIndex = ap.a_2.p(cursor, "rowid");
			int columnIndex2 = ap.a_2.p(cursor, "uid");
			int columnIndex3 = ap.a_2.p(cursor, "external_id");
			int columnIndex4 = ap.a_2.p(cursor, "title");
			int columnIndex5 = ap.a_2.p(cursor, "description");
			int columnIndex6 = ap.a_2.p(cursor, "price");
			int columnIndex7 = ap.a_2.p(cursor, "validFrom");
			int columnIndex8 = ap.a_2.p(cursor, "validTo");
			int columnIndex9 = ap.a_2.p(cursor, "rootDomain");
			int columnIndex10 = ap.a_2.p(cursor, "image");
			int columnIndex11 = ap.a_2.p(cursor, "image_width");
			int columnIndex12 = ap.a_2.p(cursor, "image_height");
			int columnIndex13 = ap.a_2.p(cursor, "link");
			// Sized from the row count so the list does not grow while it is filled.
			ArrayList arrayList = new ArrayList<>(cursor.getCount());
			while (cursor.moveToNext()) {
				// NULL columns become null fields. image_width and image_height stay null instead
				// of turning into 0, and the date columns go back through
				// DatabaseConverters.toTimestamp.
				arrayList.add(new BrandEntity(cursor.getInt(columnIndex), cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2), cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3), cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4), cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5), cursor.isNull(columnIndex6) ? null : cursor.getString(columnIndex6), DatabaseConverters.toTimestamp(cursor.isNull(columnIndex7) ? null : cursor.getString(columnIndex7)), DatabaseConverters.toTimestamp(cursor.isNull(columnIndex8) ? null : cursor.getString(columnIndex8)), cursor.isNull(columnIndex9) ? null : cursor.getString(columnIndex9), cursor.isNull(columnIndex10) ? null : cursor.getString(columnIndex10), cursor.isNull(columnIndex11) ? null : Integer.valueOf(cursor.getInt(columnIndex11)), cursor.isNull(columnIndex12) ? null : Integer.valueOf(cursor.getInt(columnIndex12)), cursor.isNull(columnIndex13) ? null : cursor.getString(columnIndex13)));
			}
			return arrayList;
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

	public static final class AdvertDeleteAllQuery extends r1.j0_2 {
		public AdvertDeleteAllQuery(r1.d0 supportDatabase) {
			super(supportDatabase);
		}

		@Override
		public final String b() {
			return "DELETE FROM adverts";
		}
	}

	public static final class AdvertInsertionAdapter extends r1.h_2 {
		public AdvertInsertionAdapter(r1.d0 supportDatabase) {
			super(supportDatabase, 1);
		}

		@Override
		public final void d(w1.f statement, Object item) {
			BrandEntity brandEntity = (BrandEntity) item;
			// An id of 0 is turned into NULL by nullif, so SQLite picks the rowid.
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
			nj.f0_2 databaseConverters = DatabaseConverters.INSTANCE;
			// Validity dates are stored as text produced by fromTimestamp, and a null result
			// stores NULL.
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
				// Dimensions are stored as integers. Null keeps the column NULL, which
				// findExcluding reads back as null.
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
		public final String b() {
			// There are 13 placeholders in column order, and the bind indexes 1 to 13 in d must
			// follow it exactly.
			return "INSERT OR REPLACE INTO `adverts` (`rowid`,`uid`,`external_id`,`title`,`description`,`price`,`validFrom`,`validTo`,`rootDomain`,`image`,`image_width`,`image_height`,`link`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
		}
	}

	public static final class AdvertUpdateAdapter extends r1.h_2 {
		public AdvertUpdateAdapter(r1.d0 supportDatabase) {
			super(supportDatabase, 0);
		}

		@Override
		public final void d(w1.f statement, Object item) {
			BrandEntity brandEntity = (BrandEntity) item;
			// Parameter 1 sets rowid to the same id that parameter 14 matches on, so the rowid
			// never changes.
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
			nj.f0_2 databaseConverters = DatabaseConverters.INSTANCE;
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
			// This is parameter 14, the WHERE rowid value.
			statement.bindLong(14, brandEntity.id);
		}

		@Override
		public final String b() {
			// OR REPLACE deletes any other row whose unique constraint the new values would break,
			// instead of failing.
			return "UPDATE OR REPLACE `adverts` SET `rowid` = ?,`uid` = ?,`external_id` = ?,`title` = ?,`description` = ?,`price` = ?,`validFrom` = ?,`validTo` = ?,`rootDomain` = ?,`image` = ?,`image_width` = ?,`image_height` = ?,`link` = ? WHERE `rowid` = ?";
		}
	}
}
