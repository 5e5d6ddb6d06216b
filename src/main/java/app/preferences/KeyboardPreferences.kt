package app.preferences

import android.content.SharedPreferences

/**
 * The keyboard's settings file as the browser reads it (for example whether the search disclaimer
 * was already shown, key "search_disclaimer").
 */
class KeyboardPreferences(val sharedPreferences: SharedPreferences)
