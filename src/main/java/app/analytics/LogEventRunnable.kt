package app.analytics

/**
 * Hands one event to every output of the tracker (the log, Datadog) on the tracker's handler.
 * [firstInteraction] marks events sent while the app opens.
 */
internal class LogEventRunnable(
    private val firstInteraction: Boolean,
    private val tracker: AnalyticsTracker,
    private val event: analytics.AnalyticsEvent
) : Runnable {
    override fun run() {
        if (firstInteraction) event.putString("first_interaction", "true")
        tracker.consumers.toList().forEach { it.onEvent(event) }
    }
}
