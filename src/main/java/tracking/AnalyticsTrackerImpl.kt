package tracking

import analytics.AnalyticsBackend
import android.content.Context
import storage.LocalStorage

/**
 * A keyboard analytics tracker over the app's [AnalyticsBackend] (MultiProvider's kind other than
 * 0): the [AnalyticsTracker] of the session, built with the storage and context that component hands in.
 */
class AnalyticsTrackerImpl(
    backend: AnalyticsBackend,
    storage: LocalStorage,
    context: Context,
) : AnalyticsTracker(backend)
