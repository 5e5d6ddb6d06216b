/*
 * Reports whether a shared-preferences entry holds a String; a missing key or any other type gives
 * false.
 */
package com.qualeren.keyboard.inputmethod.latin.settings

import android.content.SharedPreferences

class SettingsValidator(val sharedPreferences: SharedPreferences) {
    fun isStringValue(key: String?): Boolean {
        val value: Any? = sharedPreferences.all[key]
        return String::class.java == value?.javaClass
    }
}
