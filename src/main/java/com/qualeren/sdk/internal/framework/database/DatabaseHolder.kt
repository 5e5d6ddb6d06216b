/*
 * Builds the database from the provider's builder once, on first read, and returns it through
 * three accessors that all share one getter.
 */
package com.qualeren.sdk.internal.framework.database

import com.qualeren.sdk.internal.assertNotMainThread

internal class DatabaseHolder(databaseBuilder: DatabaseProvider) {
    @JvmField
    val lazyDatabase = lazy { databaseBuilder.getBuilder().build() }

    val database: Database
        @JvmName("database") get() {
            // Runs before the lazy build can start.
            assertNotMainThread()
            return lazyDatabase.value
        }

    fun getDatabase(): Database = database

    /** The database, in the provider form QuickLinksSync reads it (`proxy.get()`). */
    fun get(): Database = database
}
