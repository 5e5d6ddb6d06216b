package app.analytics

import android.content.Context
import android.content.SharedPreferences

/**
 * Holds the shared preferences store for default analytics events.
 */
class DefaultEventsSender(val context: Context) {

  /**
   * Private mode keeps this preference file readable only by this app.
   */
  private val preferences: SharedPreferences =
      context.getSharedPreferences("AnalyticsDefaultEventsSender", Context.MODE_PRIVATE)

  val prefs: SharedPreferences get() = preferences
}
