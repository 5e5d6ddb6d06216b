/*
 * Reads from the app's shared preferences, once at construction, whether the space bar tooltip was
 * displayed; a missing key counts as not displayed, and later preference writes don't change this
 * object.
 */
package app.keyboard.ui2

import android.content.Context
import android.content.SharedPreferences
import app.keyboard.prefs.PreferenceHelper
import com.qualeren.keyboard.inputmethod.latin.settings.ImeLanguagesProvider

class SpaceBarTooltipState(
    val context: Context,
    val languagesProvider: ImeLanguagesProvider
) {
    val preferences: SharedPreferences = PreferenceHelper.getSharedPreferences(context)
    val tooltipDisplayed = preferences.getBoolean("space_bar_tooltip_displayed", false)

    /** The tooltip was shown before (read at construction, like tooltipDisplayed). */
    val wasShown: Boolean get() = tooltipDisplayed
}
