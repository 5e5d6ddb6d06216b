/*
 * Stateless factory whose shared INSTANCE returns a new SqlMigrations on every get();
 * DatabaseComponent caches one through DoubleCheck.
 */
package com.qualeren.sdk.internal.framework.database.sql;

import dagger.internal.Factory;

public final class SqlSearchProvider implements Factory {

    public static final class SqlSearchProviderHolder {
        public static final SqlSearchProvider INSTANCE = new SqlSearchProvider();
    }

    @Override
    public final Object get() {
        return new SqlMigrations();
    }
}
