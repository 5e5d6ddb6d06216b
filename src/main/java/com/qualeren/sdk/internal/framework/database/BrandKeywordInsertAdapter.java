/*
 * Binds one BrandKeywordEntity into an insert-or-replace on brands_keywords; Room compiles
 * createQuery's SQL once and calls bind for each entity in a batch, filling the four slots in the
 * column order the SQL lists.
 */
package com.qualeren.sdk.internal.framework.database;

public final class BrandKeywordInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public BrandKeywordInsertAdapter(androidx.room.RoomDatabase supportDatabase) {
        super(supportDatabase);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns a rowid of 0 into NULL so SQLite assigns a new rowid, while any
        // nonzero rowid is stored as given and replaces the row it conflicts with.
        return "INSERT OR REPLACE INTO `brands_keywords` (`rowid`,`uid`,`brand_uid`,`keyword`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement supportSQLiteStatement, Object entity) {
        BrandKeywordEntity brandKeywordEntity = (BrandKeywordEntity) entity;
        supportSQLiteStatement.bindLong(1, brandKeywordEntity.rowid);
        // Each nullable string goes through bindNull when absent, because bindString does not
        // accept a null value.
        if (brandKeywordEntity.uid == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, brandKeywordEntity.uid);
        }
        if (brandKeywordEntity.brandUid == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, brandKeywordEntity.brandUid);
        }
        if (brandKeywordEntity.keyword == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, brandKeywordEntity.keyword);
        }
    }
}
