package app.di.providers

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import app.themes2.ThemeAttributes
import app.themes2.ThemeStoreContract
import com.jalbedor.keyboard.R
import di.providers.BackgroundStyles

class SkeletonDrawableFactory(
    val context: Context,
    private val repo: ThemeStoreContract,
    private val keyboardBackgroundStyles: BackgroundStyles,
) {
    /** The keyboard background the themes panel is drawn on. */
    val backgroundStyles: BackgroundStyles get() = keyboardBackgroundStyles

    fun createSkeletonDrawable(): Drawable {
        // Determine colors based on theme: the keyboard text color at 10% of its alpha
        val keyboardTextColor = themeAttributes().keyboardTextColor
        // Keeps 10% of the text color's alpha, truncated: alpha 255 gives 25, alpha 0 gives 0.
        val opacity = (Color.alpha(keyboardTextColor) * 10 * 0.01f).toInt()
        // Apply opacity to base color
        val finalColor = ColorUtils.setAlphaComponent(keyboardTextColor, opacity)
        // Get the base drawable and apply color
        val drawable = ContextCompat.getDrawable(context, R.drawable.mocha_kb_error_bar_skeleton_loader_shape)!!.apply {
            // A result of 0 (transparent black) skips tinting, so the drawable keeps its own
            // color.
            if (finalColor != 0) {
                setTint(finalColor)
            }
        }
        return drawable
    }

    fun themeAttributes(): ThemeAttributes {
        // Attributes are fetched from the store on every call, not cached here.
        return repo.getThemeAttributes()
    }
}
