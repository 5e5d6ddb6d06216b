package com.qualeren.sdk.ml.internal.framework.preferences

import android.content.SharedPreferences

class VersionPreferences(private val preferences: SharedPreferences) {

    /**
     * Keys are stored as "<name>-version"; returns null when no version has been saved.
     */
    fun getVersion(name: String): String? = preferences.getString("$name-version", null)

    /** Writes to the preferences (the download worker saves "<name>-version" this way). */
    fun edit(block: SharedPreferences.Editor.() -> Unit) {
        preferences.edit().apply(block).apply()
    }
}
