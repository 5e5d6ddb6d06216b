package app.activation2

import android.content.Context
import android.content.SharedPreferences
import app.utils.PreferenceUtils

class OnboardingPreferences(context: Context) {
  val preferences: SharedPreferences = PreferenceUtils.getSharedPreferences(Context.MODE_PRIVATE, context, "onBoardingFinished")

  fun setDataCollectScreenShown(shown: Boolean) {
    // apply() writes to disk asynchronously; reads from these preferences see the new value at
    // once.
    preferences.edit().putBoolean("show_data_collect_screen", shown).apply()
  }

  /** The same preferences, under the name the consent screen uses. */
  val prefs: SharedPreferences get() = preferences

  /** Written by the switch page once the keyboard is enabled from it. */
  val activationCompleted: Boolean get() = preferences.getBoolean("activation_completed", false)
}
