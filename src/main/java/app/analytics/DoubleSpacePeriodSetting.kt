/*
 * Reads mUseDoubleSpacePeriod from the settings; null settings throws NullPointerException.
 */
package app.analytics

import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValues

internal object DoubleSpacePeriodSetting {
  operator fun get(value: SettingsValues?): Boolean = value!!.mUseDoubleSpacePeriod
}
