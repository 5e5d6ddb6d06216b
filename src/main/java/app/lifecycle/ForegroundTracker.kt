/*
 * Turns activity lifecycle callbacks into app-level events by counting started and resumed
 * activities. When the resumed count goes from 0 to 1 it reports onForeground, and from 1 to 0
 * onBackground; the inBackground flag lets each fire only on a real change of state. When the
 * started count returns to 0 while in background it reports onAllStopped and re-arms
 * awaitingStart, so the next start from 0 to 1 reports onFirstStart.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

internal class ForegroundTracker(
    @JvmField val listener: LifecycleListener
) : Application.ActivityLifecycleCallbacks {

    @JvmField val resumedCount = AtomicInteger(0)
    @JvmField val startedCount = AtomicInteger(0)
    @JvmField val inBackground = AtomicBoolean(true)
    /**
     * True at first, so the very first activity start reports onFirstStart.
     */
    @JvmField val awaitingStart = AtomicBoolean(true)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) {
        val startCount = startedCount.incrementAndGet()
        if (startCount == 1 && awaitingStart.getAndSet(false)) {
            listener.onFirstStart()
        }
    }

    override fun onActivityResumed(activity: Activity) {
        val resumedCount = resumedCount.incrementAndGet()
        if (resumedCount == 1) {
            val wasBackground = inBackground.getAndSet(false)
            if (wasBackground) {
                listener.onForeground()
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        val resumedCount = resumedCount.decrementAndGet()
        if (resumedCount == 0) {
            val goingToBackground = inBackground.getAndSet(true)
            if (!goingToBackground) {
                listener.onBackground()
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        val startCount = startedCount.decrementAndGet()
        // Example: one activity paused then stopped gives resumed 0 and inBackground true, then
        // started 0, so onAllStopped runs and the next start reports onFirstStart again.
        if (startCount == 0 && inBackground.get()) {
            listener.onAllStopped()
            awaitingStart.set(true)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit

    interface LifecycleListener {
        fun onForeground()
        fun onBackground()
        fun onAllStopped()
        fun onFirstStart()
    }
}
