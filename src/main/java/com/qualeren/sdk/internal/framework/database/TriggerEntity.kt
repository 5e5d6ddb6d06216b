/*
 * Stored trigger with an optional advert id, an optional start and end time, a rate limit in
 * minutes, a last display time and its conditions.
 */
package com.qualeren.sdk.internal.framework.database

import com.qualeren.sdk.internal.framework.triggers.Condition
import org.threeten.bp.LocalDateTime

internal data class TriggerEntity(
    @JvmField val id: Int,

    @JvmField val uid: String,

    @JvmField val advertId: String?,

    @JvmField val startTime: LocalDateTime?,

    @JvmField val endTime: LocalDateTime?,

    @JvmField val rateLimitMinutes: Int,

    @JvmField val lastDisplayed: LocalDateTime?,

    @JvmField val conditions: Array<Condition>?

) {

    // Triggers are compared by uid only.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The javaClass check rejects null and other classes, so the cast below cannot fail.
        if (javaClass != other?.javaClass) return false
        other as TriggerEntity
        return uid == other.uid
    }

    /**
     * Hashing uid alone agrees with equals, so a set or map keeps one trigger per uid even when
     * times or conditions differ.
     */
    override fun hashCode(): Int = uid.hashCode()
}
