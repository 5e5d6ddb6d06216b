package app.analytics

import analytics.AnalyticsBackend
import analytics.AnalyticsEvent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Reports the app coming to the foreground: each start of [lifecycle] (the process's lifecycle)
 * logs an "our_app_open" event to the tracker it observes for.
 */
class LifecycleObserver(private val lifecycle: Lifecycle) {
    fun observe(analytics: AnalyticsBackend) {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                analytics.logEvent(AnalyticsEvent("our_app_open"))
            }
        })
    }
}
