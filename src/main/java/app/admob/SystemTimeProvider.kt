/*
 * Supplies wall-clock milliseconds through TimeProvider, so callers can swap the clock.
 */
package app.admob

class SystemTimeProvider : TimeProvider{
    override fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }
}
