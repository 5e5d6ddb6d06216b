/*
 * Formats the current time as a yyyy-MM-dd date in UTC with US locale, so the result ignores the
 * device's time zone and language.
 */
package app.analytics

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

// Analytics properties

internal object InstallDateProvider {
    fun formatInstallDate(): String {
        return SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }.format(Date())
    }
}
