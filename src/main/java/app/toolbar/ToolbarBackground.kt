/*
 * Builds the toolbar background by stacking a color layer, taken from the current theme
 * attributes, on the style drawable. The attributes are fetched again on every access of state.
 */
package app.toolbar

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import app.themes2.ThemeAttributes
import app.themes2.ThemeStoreContract
import di.providers.BackgroundStyles

class ToolbarBackground(
    val context: Context,
    private val repo: ThemeStoreContract,
    private val iconProvider: BackgroundStyles
) {
    fun buildLayerDrawable(): LayerDrawable {
        val background = iconProvider.backgroundDrawable()
        // Listed second, so the color layer draws over the background.
        val maskLayer = ColorDrawable(state.toolbarBackgroundColor)
        return LayerDrawable(arrayOf(background, maskLayer))
    }

    val state: ThemeAttributes get() = repo.getThemeAttributes()

    /**
     * Returns the theme's toolbarItemsColor value.
     */
    val itemCount: Int get() = state.toolbarItemsColor
}
