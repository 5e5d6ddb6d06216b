package app.analytics.wrapper

import analytics.AnalyticsBackend

/**
 * Exposes the given analytics backend unchanged as analytics.
 */
class AnalyticsWrapper(val analytics: AnalyticsBackend)
