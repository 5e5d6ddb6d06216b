/*
 * Supplies Room with a reusable statement that deletes every row of brands_keywords; the DAO
 * acquires and releases it around each clear.
 */
package com.qualeren.sdk.internal.framework.database;

public final class BrandKeywordClearAdapter extends androidx.room.SharedSQLiteStatement {
    public BrandKeywordClearAdapter(androidx.room.RoomDatabase supportDatabase) {
        super(supportDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM brands_keywords";
    }
}
