/*
 * Sets a user property on the analytics backend only when the backend has no value for it yet. The
 * value lambda runs only in that case, and analytics must be assigned before any call.
 */
package app.analytics

import android.content.Context
import analytics.AnalyticsBackend
import app.keyboard.ui2.MonetizationConfig

class AnalyticsHelper(
  val context: Context,
  val monetizationConfig: MonetizationConfig
) {

  /**
   * The interface to all analytics tracking.
   */
  lateinit var analytics: AnalyticsBackend

  fun setPropertyIfAbsent(name: String, value: () -> String) {
    if (analytics.getProperty(name) == null) {
      analytics.setUserProperty(name, value())
    }
  }
}
