package com.qualeren.sdk.internal.framework.database.sql;

import ok.c_2;

/**
 * get() builds a new SqlEntry on every call; INSTANCE holds no state.
 */
public final class SqlEntryProvider implements c_2 {

    public static final class SqlEntryProviderHolder {
        public static final SqlEntryProvider INSTANCE = new SqlEntryProvider();
    }

    @Override
    public final Object get() {
        return new SqlEntry();
    }
}
