/*
 * Pooled statement that deletes every brands row; BrandDaoImpl.clear acquires it, runs it and
 * releases it.
 */
package com.qualeren.sdk.internal.framework.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BrandDeleteAllQuery extends SharedSQLiteStatement {
    public BrandDeleteAllQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // Has no WHERE clause and touches only brands.
        return "DELETE FROM brands";
    }
}
