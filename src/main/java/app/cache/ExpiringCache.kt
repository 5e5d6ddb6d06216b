package app.cache

import clock.CloseUtils
import sync.DefaultTimeSyncService
import sync.TimeSyncService
import time.ManagedTimeSource
import time.TimeSource

class ExpiringCache(
        primary: DefaultTimeSyncService,
        clock: CloseUtils
) : ManagedTimeSource {
    private val primary: TimeSyncService = primary
    private val clock: TimeSource = clock

    /**
     * Goes through loadEntry, so a null from the sync service silently yields local clock time.
     */
    override fun currentTimeMs(): Long {
        val kronosTime = loadEntry()
        return kronosTime.a
    }

    /**
     * Uptime always comes from the local clock, never the sync service.
     */
    override fun uptimeMs(): Long {
        val uptimeMs = clock.uptimeMs()
        return uptimeMs
    }

    override fun shutdown() {
        primary.shutdown()
    }

    // Falls back to the local clock when no synced time is available.
    private fun loadEntry(): of.d_2 {
        val entry = primary.currentTime() ?: of.d_2(clock.currentTimeMs(), null)
        return entry
    }
}
