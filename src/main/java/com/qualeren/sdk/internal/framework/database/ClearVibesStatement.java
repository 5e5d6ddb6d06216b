/*
 * Supplies the DELETE FROM vibes SQL to Room's SharedSQLiteStatement, which hands the compiled
 * statement out through acquire and release.
 */
package com.qualeren.sdk.internal.framework.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearVibesStatement extends SharedSQLiteStatement {
    public ClearVibesStatement(final RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        final String _query = "DELETE FROM vibes";
        return _query;
    }
}
