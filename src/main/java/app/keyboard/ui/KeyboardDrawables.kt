package app.keyboard.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import app.themes2.ThemeAttributes
import app.themes2.ThemeStoreContract
import com.jalbedor.keyboard.R
import di.providers.BackgroundStyles

/**
 * Each drawable is tinted from the theme read at call time, so a theme change shows on the next
 * call.
 */
class KeyboardDrawables(
    val context: Context,
    private val repo: ThemeStoreContract,
    private val keyboardBackgroundStyles: BackgroundStyles,
) {
    fun getEmptyResultsDrawable(): Drawable {
        val textColor = getCurrentStyle().keyboardTextColor
        // The text color's own alpha is scaled by this percent. An opaque 255 at 50 gives 127,
        // truncated from 127.5.
        val alpha = 50
        // Apply alpha to the text color (in Android, colors are in ARGB format)
        val tintColor = androidx.core.graphics.ColorUtils.setAlphaComponent(textColor, (Color.alpha(textColor) * alpha * 0.01F).toInt())
        // Load the drawable
        val drawable = androidx.core.content.ContextCompat.getDrawable(
            context,
            R.drawable.mocha_vibes_search_empty_results
        )!!

        // Apply tint only if the resulting color is not 0
        if (tintColor != 0) {
            // When the tint is 0, the drawable keeps its own colors.
            drawable.setTint(tintColor)
        }

        return drawable
    }

    /** The current theme's attributes, in the property form the vibes panels read. */
    @get:JvmName("currentStyleProperty")
    val currentStyle: ThemeAttributes get() = getCurrentStyle()

    /** The skeleton loader drawable (a new one per read), in the property form the vibes adapters read. */
    @get:JvmName("skeletonLoaderDrawableProperty")
    val skeletonLoaderDrawable: Drawable get() = getSkeletonLoaderDrawable()

    fun getSkeletonLoaderDrawable(): Drawable {
        val textColor = getCurrentStyle().keyboardTextColor
        // At 10 percent, an opaque 255 alpha gives 25, truncated from 25.5.
        val alpha = 10
        // Apply alpha to the text color (in Android, colors are in ARGB format)
        val tintColor = androidx.core.graphics.ColorUtils.setAlphaComponent(textColor, (Color.alpha(textColor) * alpha * 0.01F).toInt())

        // Load the drawable
        val drawable = androidx.core.content.ContextCompat.getDrawable(
            context,
            R.drawable.mocha_kb_error_bar_skeleton_loader_shape
        )!!

        // Apply tint only if the resulting color is not 0
        if (tintColor != 0) {
            drawable.setTint(tintColor)
        }

        return drawable
    }

    /** The panels' names: the empty-results icon, the theme, the tint of their icons. */
    fun emptyIcon(): Drawable = getEmptyResultsDrawable()

    fun theme(): ThemeAttributes = getCurrentStyle()

    fun tintColor(): android.content.res.ColorStateList =
        android.content.res.ColorStateList.valueOf(getCurrentStyle().tintColor)

    val backgroundStyles: BackgroundStyles get() = keyboardBackgroundStyles

    /**
     * Nothing is cached, and the repo is queried on every call.
     */
    fun getCurrentStyle(): ThemeAttributes {
        return repo.getThemeAttributes()
    }
}
