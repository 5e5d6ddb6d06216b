package com.qualeren.sdk.internal.framework.database.sql;

import ok.c_2;

/**
 * get() returns a new SqlQueryRunner on every call; INSTANCE holds no state.
 */
public final class SqlStatementProvider implements c_2 {

    public static final class SqlStatementProviderHolder {
        public static final SqlStatementProvider INSTANCE = new SqlStatementProvider();
    }

    @Override
    public final Object get() {
        return new SqlQueryRunner();
    }
}
