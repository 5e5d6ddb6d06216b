package com.qualeren.sdk.internal.framework.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Holds basic "last synchronized" info about a synchronized table.
 *
 * @param key The sync key of the table.
 * @param dataId The data ID.
 * @param currentRef The data reference currently downloaded.
 * @param appVersion The version of the application that performed the last data update.
 * @param syncUtcTime The timestamp of the last data update.
 */
@JsonClass(generateAdapter = true)
data class SyncPreference(
    @Json(name = "key") val key: String,
    @Json(name = "dataId") val dataId: String,
    @Json(name = "currentRef") val currentRef: String,
    @Json(name = "appVersion") val appVersion: String,
    @Json(name = "dataVersion") val dataVersion: String?,
    @Json(name = "syncUtcTime") val syncUtcTime: Long
)
