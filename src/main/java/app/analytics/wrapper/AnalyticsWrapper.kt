package app.analytics.wrapper

import analytics.AnalyticsBackend

/**
 * Exposes the given analytics backend unchanged as analytics.
 */
class AnalyticsWrapper(val analytics: AnalyticsBackend) {
    /** The same backend under the name the browser's client reads. */
    val tracker: AnalyticsBackend get() = analytics
}
