package clock

import android.os.SystemClock
import time.TimeSource

/** The device's own clocks: wall time, and the time since boot (ExpiringCache's local fallback). */
class CloseUtils : TimeSource {
    override fun currentTimeMs(): Long = System.currentTimeMillis()

    override fun uptimeMs(): Long = SystemClock.elapsedRealtime()
}
