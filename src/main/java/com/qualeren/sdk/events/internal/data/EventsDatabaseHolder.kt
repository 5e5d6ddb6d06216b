/*
 * Builds the events database once, on first use, and hands out that single instance.
 */
package com.qualeren.sdk.events.internal.data

import com.qualeren.sdk.internal.assertNotMainThread
import com.qualeren.sdk.internal.commons.DatabaseProvider

internal class EventsDatabaseHolder(
    databaseBuilder: DatabaseProvider<EventsDatabase>
) {
    private val lazyDatabase: Lazy<EventsDatabase> = lazy {
        databaseBuilder.getBuilder().build()
    }

    /**
     * assertNotMainThread runs on every read, not only the first, before the lazy instance is
     * returned.
     */
    val database: EventsDatabase get() {
        assertNotMainThread()
        return lazyDatabase.value
    }
}
