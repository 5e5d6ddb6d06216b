/*
 * Pairs a SharedPreferences handle with an in-memory map from Int to Boolean states.
 */
package app.di3

import android.content.SharedPreferences

class PreferenceCache(
    val preferences: SharedPreferences
) {
    val notificationStates = HashMap<Int, Boolean>()
}
