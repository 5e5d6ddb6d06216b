/*
 * Stateless factory whose shared INSTANCE returns a new SqlEntry on every get(); SdkComponent
 * wraps it in DoubleCheck to cache one.
 */
package com.qualeren.sdk.internal.framework.database.sql;

import dagger.internal.Factory;

public final class SqlEntryProvider implements Factory {

    public static final class SqlEntryProviderHolder {
        public static final SqlEntryProvider INSTANCE = new SqlEntryProvider();
    }

    @Override
    public final Object get() {
        return new SqlEntry();
    }
}
