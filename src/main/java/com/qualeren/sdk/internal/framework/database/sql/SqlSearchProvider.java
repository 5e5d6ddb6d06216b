package com.qualeren.sdk.internal.framework.database.sql;

import ok.c_2;

/**
 * get() returns a new SqlMigrations on every call; INSTANCE holds no state.
 */
public final class SqlSearchProvider implements c_2 {

    public static final class SqlSearchProviderHolder {
        public static final SqlSearchProvider INSTANCE = new SqlSearchProvider();
    }

    @Override
    public final Object get() {
        return new SqlMigrations();
    }
}
