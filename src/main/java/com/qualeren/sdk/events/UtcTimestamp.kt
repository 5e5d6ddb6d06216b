/*
 * Wraps an epoch-millisecond instant and renders it either as raw milliseconds or as a
 * second-precision date-time in UTC_ZONE.
 */
package com.qualeren.sdk.events

import androidx.annotation.Keep
import com.qualeren.sdk.internal.UTC_ZONE
import org.threeten.bp.Instant
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

@Keep
data class UtcTimestamp(val instant: Long) {

    val zonedDateTime: ZonedDateTime = ZonedDateTime.ofInstant(Instant.ofEpochMilli(instant), UTC_ZONE)

    fun toIsoString(): String = isoDateTimeFormatter.format(zonedDateTime)

    fun toMillisString() = instant.toString()

    override fun toString() = "UtcTimestamp(${toIsoString()})"

    companion object {
        /**
         * The pattern drops milliseconds and zone, so 1000 ms and 1999 ms format to the same text.
         */
        private val isoDateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US)
    }
}
