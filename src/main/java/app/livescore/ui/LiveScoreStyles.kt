/*
 * Gives live score views the context, background styles and theme, reading ThemeAttributes from
 * the repository on each call; the accent color is the theme's keyboardTextColor.
 */
package app.livescore.ui

import android.content.Context
import app.themes2.ThemeAttributes
import app.themes2.ThemeStoreContract
import di.providers.BackgroundStyles

class LiveScoreStyles(
    val context: Context,
    private val repository: ThemeStoreContract,
    val backgroundStyles: BackgroundStyles
) {

    fun getTheme(): ThemeAttributes = repository.getThemeAttributes()

    fun getAccentColor(): Int = getTheme().keyboardTextColor
}
