package com.qualeren.sdk.internal

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.Locale
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

class LocalDateTimeJsonAdapter {

    /**
     * Parsing throws DateTimeParseException unless the text matches the pattern exactly, so
     * offsets such as "+01:00" or fractional seconds are rejected.
     */
    @FromJson
    fun fromJson(string: String): LocalDateTime {
        return LocalDateTime.parse(string, formatter)
    }

    /**
     * The pattern has no fraction field, so sub-second precision is dropped on output.
     */
    @ToJson
    fun toJson(dateTime: LocalDateTime): String {
        return dateTime.format(formatter)
    }

    private companion object {
        /**
         * [formatter] is created by lazy{}, which synchronizes the initialization so the
         * value is only created once.
         */
        val formatter by lazy {
            /* 'Z' is part of the pattern as a quoted literal, as in '2016-01-05T05:00:00Z',
             so it is matched as text and no time zone is parsed.
             */
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        }
    }
}
