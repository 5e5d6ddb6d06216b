@file:JvmName("DateStrings")

package app.di3

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/*
 * Date helpers of the live-score code: the service sends dates and times as strings.
 */

fun currentDate(): Date = Date()

/** Parses the string with the pattern (in UTC when utc is set); null when it does not parse. */
fun String.convertStringToDate(pattern: String, utc: Boolean = false): Date? {
    val format = SimpleDateFormat(pattern, Locale.US)
    if (utc) format.timeZone = TimeZone.getTimeZone("UTC")
    return try {
        format.parse(this)
    } catch (e: ParseException) {
        null
    }
}
