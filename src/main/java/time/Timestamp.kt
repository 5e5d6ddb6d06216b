package time

import org.threeten.bp.Duration

/** A point in time in epoch milliseconds; the difference of two is a Duration. */
class Timestamp(val epochMillis: Long) {
    operator fun minus(other: Timestamp): Duration = Duration.ofMillis(epochMillis - other.epochMillis)

    companion object {
        fun fromDate(date: Long) = Timestamp(date)
    }
}
