/*
 * Holds one trigger as received from the API, with its times as LocalDateTime and its conditions
 * as Condition objects. toTrigger converts it into a TriggerEntity for the database layer.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.internal.framework.database.TriggerEntity
import com.qualeren.sdk.internal.framework.triggers.Condition

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import org.threeten.bp.LocalDateTime

@JsonClass(generateAdapter = true)
internal class ApiTrigger(
    @Json(name = "uid") override val uid: String?,
    @Json(name = "advert_id") val advertId: String?,
    @Json(name = "start_time") val startTime: LocalDateTime?,
    @Json(name = "end_time") val endTime: LocalDateTime?,
    @Json(name = "rate_limit_minutes") val rateLimitMinutes: Int?,
    @Json(name = "conditions") val conditions: Array<Condition>?,
    @Json(name = "diffOperation") override val diffOperation: String?
) : DiffableItem {
    /**
     * Only a missing uid is fatal here: it throws MochaSdkException. A null rate limit becomes 0
     * and null conditions become an empty array. advertId and both times pass through unchanged,
     * even when null.
     */
    @Throws(MochaSdkException::class)
    fun toTrigger() = TriggerEntity(
        0,
        uid = uid ?: throw MochaSdkException("ApiTrigger Missing: uid"),
        advertId = advertId,
        startTime = startTime,
        endTime = endTime,
        rateLimitMinutes = rateLimitMinutes ?: 0,
        null,
        conditions = conditions ?: emptyArray()
    )
}
