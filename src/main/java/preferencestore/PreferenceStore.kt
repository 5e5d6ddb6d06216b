package preferencestore

import android.content.Context
import android.content.SharedPreferences

/** The overlay's stored state, in the app's own preferences file. */
class PreferenceStore(val context: Context) {
    val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(context.packageName + "_overlay", Context.MODE_PRIVATE)
    }
}
