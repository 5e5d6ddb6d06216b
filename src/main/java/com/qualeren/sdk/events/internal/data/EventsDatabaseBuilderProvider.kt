/*
 * Supplies a new, unbuilt Room builder for the events.db file on each call, while
 * EventsDatabaseHolder builds and caches the database.
 */
package com.qualeren.sdk.events.internal.data

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.qualeren.sdk.internal.commons.DatabaseProvider

internal class EventsDatabaseBuilderProvider(private val context: Context) : DatabaseProvider<EventsDatabase> {
    override fun getBuilder(): RoomDatabase.Builder<EventsDatabase> =
        Room.databaseBuilder(context, EventsDatabase::class.java, "events.db")
}
