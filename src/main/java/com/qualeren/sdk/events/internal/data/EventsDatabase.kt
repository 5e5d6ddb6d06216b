/*
 * Room database at schema version 1, holding only the events table with its type converters.
 */
package com.qualeren.sdk.events.internal.data

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(entities = [EventEntity::class], version = 1, exportSchema = true)
@TypeConverters(Converters::class)
internal abstract class EventsDatabase : RoomDatabase() {
    abstract fun eventDao(): EventDao

    /** Empties the events table. */
    override fun clearAllTables() {
        // Raw delete on the writable connection, leaving the table and its schema in place.
        openHelper.writableDatabase.execSQL("DELETE FROM events")
    }
}
