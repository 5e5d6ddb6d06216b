package tracking

import analytics.AnalyticsBackend
import analytics.AnalyticsTracker
import analytics.KeyboardAnalytics
import android.content.Context
import storage.LocalStorage

/**
 * A keyboard analytics tracker over the app's [AnalyticsBackend] (MultiProvider's kind other than
 * 0): the session's counts go out through the backend as events.
 */
class AnalyticsTrackerImpl(
    backend: AnalyticsBackend,
    storage: LocalStorage,
    context: Context,
) : AnalyticsTracker by KeyboardAnalytics(backend::logEvent)
