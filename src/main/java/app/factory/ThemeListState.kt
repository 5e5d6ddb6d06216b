/*
 * Describes the theme list model: default themes, downloaded themes that can be added to or
 * cleared, and a count of placeholder entries appended to lists for display.
 */
package app.factory

import app.di.providers.ThemeItem
import app.di.providers.ThemeListItem
import app.themes2.BundledKeyboardTheme

interface ThemeListState {
    fun hasPlaceholders(): Boolean

    fun setThemes(
        defaultThemes: ArrayList<ThemeItem>,
        downloadedThemes: ArrayList<ThemeItem>
    )

    fun addTheme(theme: ThemeItem)

    fun clear()

    fun setPlaceholderCount(count: Int)

    fun getThemes(): ArrayList<ThemeItem>

    fun updateSelection(selectedTheme: BundledKeyboardTheme)

    fun getThemesWithPlaceholders(): ArrayList<ThemeListItem>
}
