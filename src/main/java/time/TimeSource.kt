/*
 * Supplies the current time and uptime, both in milliseconds.
 */
package time

interface TimeSource {
    fun currentTimeMs(): Long
    fun uptimeMs(): Long
}
