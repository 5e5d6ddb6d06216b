package tracking

import analytics.AnalyticsBackend
import analytics.KeyboardAnalytics

/**
 * The keyboard session tracker over the app's [AnalyticsBackend] (ScopedProvider's kinds other than
 * 0-2): the session's counts go out through the backend as events. [AnalyticsTrackerImpl] is the
 * same tracker as MultiProvider builds it.
 */
open class AnalyticsTracker(backend: AnalyticsBackend) :
    analytics.AnalyticsTracker by KeyboardAnalytics(backend::logEvent)
