/*
 * Supplies Room with a reusable one-parameter statement that deletes the quicklinks row whose uid
 * equals the bound value.
 */
package com.qualeren.sdk.internal.framework.database;

public final class QuickLinkDeleteByUidAdapter extends androidx.room.SharedSQLiteStatement {
    public QuickLinkDeleteByUidAdapter(androidx.room.RoomDatabase supportDatabase) {
        super(supportDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE from quicklinks WHERE uid=?";
    }
}
