/*
 * Supplies Room with a reusable statement that deletes every row of quicklinks; QuickLinksDao
 * acquires and releases it in clear.
 */
package com.qualeren.sdk.internal.framework.database;

public final class QuickLinkClearAdapter extends androidx.room.SharedSQLiteStatement {
    public QuickLinkClearAdapter(androidx.room.RoomDatabase supportDatabase) {
        super(supportDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM quicklinks";
    }
}
