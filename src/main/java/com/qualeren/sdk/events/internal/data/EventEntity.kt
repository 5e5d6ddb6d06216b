package com.qualeren.sdk.events.internal.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.qualeren.sdk.events.UtcTimestamp

@Entity(tableName = "events")
internal class EventEntity(
    @PrimaryKey(autoGenerate = true) val id: Int,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "timestamp_ms") val timestamp: UtcTimestamp,
    @ColumnInfo(name = "campaign_id") val campaignId: String,
    @ColumnInfo(name = "status") val status: EventStatus,
    @ColumnInfo(name = "user_id") val userId: String,
    @ColumnInfo(name = "payload") val payload: String,
)
