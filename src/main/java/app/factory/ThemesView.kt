package app.factory

import app.di.providers.ThemeItem
import app.keyboard.ui2.ToolbarButton
import app.keyboard.ui2.ToolbarHandler

interface ThemesView : ToolbarHandler {
    fun setEventListener(listener: ToolbarButton)

    /**
     * Binds one theme entry at the given index in the list.
     */
    fun bindTheme(theme: ThemeItem, position: Int)

    /** A tap on the theme entry at the given index. */
    fun onThemeClick(theme: ThemeItem, position: Int)
}
