package com.qualeren.sdk.events.internal.data

import androidx.room.TypeConverter
import com.qualeren.sdk.events.UtcTimestamp

/**
 * Column conversions of events.db: timestamps are stored as epoch milliseconds and statuses by
 * their value.
 */
internal class Converters {
    @TypeConverter
    fun fromTimestamp(timestamp: UtcTimestamp): Long = timestamp.instant

    @TypeConverter
    fun toTimestamp(instant: Long): UtcTimestamp = UtcTimestamp(instant)

    @TypeConverter
    fun fromStatus(status: EventStatus): String = status.value

    @TypeConverter
    fun toStatus(value: String): EventStatus = EventStatus.values().first { it.value == value }
}
