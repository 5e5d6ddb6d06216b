package app.analytics

import android.util.Log

/**
 * Hands one event to every output of the tracker (the log, Datadog) on the tracker's handler.
 * Events sent with [logInDebug] are also written to the debug log.
 */
internal class LogEventRunnable(
    private val logInDebug: Boolean,
    private val tracker: AnalyticsTracker,
    private val event: analytics.AnalyticsEvent
) : Runnable {
    override fun run() {
        if (logInDebug) Log.d("Analytics", event.toString())
        tracker.consumers.toList().forEach { it.onEvent(event) }
    }
}
