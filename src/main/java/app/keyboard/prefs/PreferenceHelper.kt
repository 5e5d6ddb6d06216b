package app.keyboard.prefs

import android.content.Context
import android.content.SharedPreferences
import com.qualeren.keyboard.inputmethod.latin.settings.Settings

/** The keyboard's preferences (the file the settings screen and the typing core use). */
object PreferenceHelper {
    @JvmStatic
    fun getSharedPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(Settings.PREFS_NAME, Context.MODE_PRIVATE)
}
