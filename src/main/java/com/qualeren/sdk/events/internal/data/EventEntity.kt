/*
 * Row of the events table, one per recorded event, with Room generating the integer id.
 */
package com.qualeren.sdk.events.internal.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.qualeren.sdk.events.UtcTimestamp

/**
 * Timestamp and status pass through the database's converters; the DAO compares timestamp_ms with
 * epoch millis and status with 'pending'.
 */
@Entity(tableName = "events")
internal data class EventEntity(
    @PrimaryKey(autoGenerate = true) @JvmField val id: Int,
    @ColumnInfo(name = "name") @JvmField val name: String,
    @ColumnInfo(name = "timestamp_ms") @JvmField val timestamp: UtcTimestamp,
    @ColumnInfo(name = "campaign_id") @JvmField val campaignId: String,
    @ColumnInfo(name = "status") @JvmField val status: EventStatus,
    @ColumnInfo(name = "user_id") @JvmField val userId: String,
    @ColumnInfo(name = "payload") @JvmField val payload: String,
)
