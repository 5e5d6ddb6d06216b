/*
 * Binds one BrandKeywordEntity into an update of its brands_keywords row, matched by rowid; Room's
 * handleMultiple compiles createQuery's SQL once and binds and runs it for each entity.
 */
package com.qualeren.sdk.internal.framework.database;

public final class BrandKeywordUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public BrandKeywordUpdateAdapter(androidx.room.RoomDatabase supportDatabase) {
        super(supportDatabase);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE makes SQLite delete any other row the new values would clash with on a unique
        // constraint, rather than failing the update.
        return "UPDATE OR REPLACE `brands_keywords` SET `rowid` = ?,`uid` = ?,`brand_uid` = ?,`keyword` = ? WHERE `rowid` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement supportSQLiteStatement, Object entity) {
        BrandKeywordEntity brandKeywordEntity = (BrandKeywordEntity) entity;
        supportSQLiteStatement.bindLong(1, brandKeywordEntity.rowid);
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
        // Slot 5 is the WHERE key and takes the same rowid as slot 1, so the row is found by its
        // current rowid and that rowid is written back unchanged.
        supportSQLiteStatement.bindLong(5, brandKeywordEntity.rowid);
    }
}
