package app.utils

import android.content.Context
import android.content.SharedPreferences

object PreferenceUtils {
  /** The app's named preference file [name], opened with [mode]. */
  @JvmStatic
  fun getSharedPreferences(mode: Int, context: Context, name: String): SharedPreferences =
    context.getSharedPreferences(name, mode)
}
