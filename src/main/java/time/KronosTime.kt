/*
 * Timestamp in POSIX milliseconds, with an optional time since the last NTP sync.
 */
package time

data class KronosTime(
    val posixTimeMs: Long,
    val timeSinceLastNtpSyncMs: Long?)
