/*
 * Stateless factory whose shared INSTANCE returns a new SqlQueryRunner on every get();
 * DatabaseComponent caches one through DoubleCheck for statementProvider.
 */
package com.qualeren.sdk.internal.framework.database.sql;

import dagger.internal.Factory;

public final class SqlStatementProvider implements Factory {

    public static final class SqlStatementProviderHolder {
        public static final SqlStatementProvider INSTANCE = new SqlStatementProvider();
    }

    @Override
    public final Object get() {
        return new SqlQueryRunner();
    }
}
