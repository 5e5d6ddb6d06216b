package keyboard.expand

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import app.themes2.ThemeAttributes
import app.themes2.ThemeStoreContract
import di.providers.BackgroundStyles

/**
 * Wrapper class for obtaining colors for the [ExpandedButtonsPresenter].
 */
class ExpandButtonColors(
    private val repo: ThemeStoreContract,
    val background: BackgroundStyles,
    val context: Context
) {

    val color: Int
        @ColorInt get() = colorScheme.keyboardTextColor
    val disabledColor: Int
        @ColorInt get() {
            val color = color
            // Ten percent of the text colour's alpha. An opaque 255 gives 25.5, which toInt
            // truncates to 25.
            val baseAlpha = Color.alpha(color) * 10 * 0.01f
            return ColorUtils.setAlphaComponent(color, baseAlpha.toInt())
        }

    /**
     * Returns the color scheme that this class is currently using.
     */
    val colorScheme: ThemeAttributes
        get() {
            // This is read on every access, so a theme change shows up without rebuilding this
            // class.
            return repo.getThemeAttributes()
        }

}
