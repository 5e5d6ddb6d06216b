/*
 * Room queries over the events table: insert a row, read pending rows up to a time, delete by row
 * or by age, and rewrite a row's status.
 */
package com.qualeren.sdk.events.internal.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
internal interface EventDao {
    @Insert(onConflict = 3)
    fun insertEvent(event: EventEntity): Long

    /**
     * The bound is inclusive, and rows come back oldest first.
     */
    @Query("SELECT * FROM events WHERE status = 'pending' AND timestamp_ms <= :timestamp ORDER BY timestamp_ms ASC")
    fun getEventsBefore(timestamp: Long): ArrayList<EventEntity>

    @Delete
    fun deleteEvents(events: ArrayList<EventStatusUpdate>)

    /**
     * Removes rows of every status, not only pending ones.
     */
    @Query("DELETE FROM events WHERE timestamp_ms <= :timestamp")
    fun deleteEventsBefore(timestamp: Long)

    @Update(entity = EventEntity::class)
    fun updateStatus(statusUpdate: EventStatusUpdate)
}
