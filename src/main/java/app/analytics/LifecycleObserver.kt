package app.analytics

import analytics.AnalyticsBackend
import androidx.lifecycle.Lifecycle
import com.qualeren.keyboard.framework.analytics.internal.AppLifecycleObserver

/**
 * Hooks the tracker it observes for to [lifecycle] (the process's lifecycle): the app's
 * [AppLifecycleObserver] logs its launch, foreground and background events there.
 */
class LifecycleObserver(private val lifecycle: Lifecycle) {
    fun observe(analytics: AnalyticsBackend) {
        lifecycle.addObserver(AppLifecycleObserver(analytics))
    }
}
