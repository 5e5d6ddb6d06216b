/*
 * Reports wall-clock time from a Kronos-synced clock, substituting the local time source's reading
 * when Kronos has no time yet. Uptime always comes from the local source, and shutdown stops only
 * the Kronos clock.
 */
package app.cache

import clock.CloseUtils
import com.lyft.kronos.KronosTime
import com.lyft.kronos.KronosClock
import time.ManagedTimeSource
import time.TimeSource

class ExpiringCache(
        primary: KronosClock,
        clock: CloseUtils
) : ManagedTimeSource {
    private val primary: KronosClock = primary
    private val clock: TimeSource = clock

    override fun currentTimeMs(): Long {
        val kronosTime = loadEntry()
        return kronosTime.posixTimeMs
    }

    override fun uptimeMs(): Long {
        val uptimeMs = clock.uptimeMs()
        return uptimeMs
    }

    override fun shutdown() {
        primary.shutdown()
    }

    // Falls back to the local clock when no synced time is available.
    private fun loadEntry(): KronosTime {
        val entry = primary.getCurrentTime() ?: KronosTime(clock.currentTimeMs(), null)
        return entry
    }
}
