/*
 * Turns lifecycle events of the observed owner into analytics events: the first resume logs a
 * launch, each later resume a return to foreground, and each stop a move to background. All other
 * events are ignored.
 */
package com.qualeren.keyboard.framework.analytics.internal

import analytics.AnalyticsBackend
import analytics.AnalyticsEvent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class AppLifecycleObserver(
  private val analytics: AnalyticsBackend
) : LifecycleEventObserver {

  /**
   * Cleared on the first ON_RESUME and never set back here, so only one launch event is logged per
   * instance.
   */
  internal var firstLaunch = true

  override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    when (event) {
      Lifecycle.Event.ON_RESUME -> {
        if (firstLaunch) {
          firstLaunch = false
          analytics.logEvent(AnalyticsEvent("our_app_launch", 4))
        } else {
          analytics.logEvent(AnalyticsEvent("our_app_foreground", 4))
        }
      }

      Lifecycle.Event.ON_STOP -> analytics.logEvent(AnalyticsEvent("our_app_background", 4))

      else -> {}
    }
  }
}
