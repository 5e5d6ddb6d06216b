package app.analytics

import analytics.AnalyticsTracker
import storage.LocalStorage

/**
 * What the assistant's tooltip screens report with: the assistant's storage (its preferences hold
 * the current "topic_id", sent as the events' session id) and the tracker the events are logged to.
 */
class Analytics(val storage: LocalStorage, val logger: AnalyticsTracker) {
    /** The same two under the names the tooltip presenter reads them by. */
    val settings: LocalStorage get() = storage

    val analytics: AnalyticsTracker get() = logger
}
