/*
 * Reads mAutoCap from the settings; null settings throws NullPointerException.
 */
package app.analytics

import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValues

internal object AutoCapSetting {
  operator fun get(value: SettingsValues?): Boolean = value!!.mAutoCap
}
