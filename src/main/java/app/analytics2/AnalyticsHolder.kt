/*
 * Holds an analytics backend and exposes it as a read-only property.
 */
package app.analytics2

import analytics.AnalyticsBackend

class AnalyticsHolder(val analytics: AnalyticsBackend)
