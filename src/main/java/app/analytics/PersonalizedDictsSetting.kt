/*
 * Reads mUsePersonalizedDicts from the settings; null settings throws NullPointerException.
 */
package app.analytics

import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValues

internal object PersonalizedDictsSetting {
  operator fun get(value: SettingsValues?): Boolean = value!!.mUsePersonalizedDicts
}
