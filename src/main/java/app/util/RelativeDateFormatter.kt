/*
 * Turns a timestamp string into a localized relative label, measured against the time the injected
 * Provider returns. It chooses a string or plural resource for today, yesterday, days, one month,
 * months, one year or years. The cases are tested in order: whole days first, then whole months,
 * then whole years.
 */
package app.util

import android.content.Context
import com.jalbedor.keyboard.R
import javax.inject.Provider
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Months
import org.joda.time.Years
import org.joda.time.format.DateTimeFormat
import java.util.Locale

class RelativeDateFormatter(
    private val context: Context,
    private val dateTimeProvider: Provider<DateTime>,
) {

    fun formatRelative(rawDate: String): String {
        val formatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ").withLocale(Locale.ENGLISH)
        val now = dateTimeProvider.get()
        // An unparsable string falls back to now, so it gets labelled as today.
        val date = try { DateTime.parse(rawDate, formatter) } catch (e: Throwable) { now }
        val days = Days.daysBetween(date, now)
        val months = Months.monthsBetween(date, now)
        val years = Years.yearsBetween(date, now)
        return when {
            days.getDays() == 0 -> context.getString(R.string.mocha_utils_date_today)
            days.getDays() == 1 -> context.getString(R.string.mocha_utils_date_yesterday)
            // Under a whole month, for example 20 days gives the days plural with 20; a future
            // date yields a negative day count here.
            months.getMonths() == 0 ->
                context.resources.getQuantityString(R.plurals.mocha_utils_date_days, days.getDays(), days.getDays())
            months.getMonths() == 1 -> context.getString(R.string.mocha_utils_date_month)
            // For example, 5 months picks the months plural; 12 months or more falls through to
            // the years checks.
            months.getMonths() < 12 ->
                context.resources.getQuantityString(R.plurals.mocha_utils_date_months, months.getMonths(), months.getMonths())
            // For example, 14 months makes yearsBetween return 1, which selects the single-year
            // string.
            years.getYears() == 1 -> context.getString(R.string.mocha_utils_date_year)
            else ->
                context.resources.getQuantityString(R.plurals.mocha_utils_date_years, years.getYears(), years.getYears())
        }
    }
}
