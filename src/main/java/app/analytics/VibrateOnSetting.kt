/*
 * Reads mVibrateOn from the settings; null settings throws NullPointerException.
 */
package app.analytics

import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValues

internal object VibrateOnSetting {
  operator fun get(value: SettingsValues?): Boolean = value!!.mVibrateOn
}
