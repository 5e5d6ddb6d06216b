/*
 * Builds layered theme preview drawables. Tints and a card colour are read from ThemeColors once,
 * at construction. The two wallpapers come from the delegated ThemeArtwork and are read lazily.
 * darkTheme picks which wallpaper defaultBackground returns.
 */
package app.theme

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import androidx.core.content.res.ResourcesCompat
import com.jalbedor.keyboard.R

class ThemePreviewFactory(
    private val context: Context,
    private val darkTheme: Boolean,
    themeColors: ThemeColors,
    private val delegate: ThemeArtwork,
) : ThemeArtwork by delegate {

    private val resources = context.resources

    private val backgroundColor = themeColors.toolbarBackground

    val primaryTint = themeColors.keyText

    val secondaryTint = themeColors.suggestionText

    val tertiaryTint = themeColors.keyPressedBackground

    val quaternaryTint = themeColors.keyboardBackground

    val keyBorderTint = secondaryTint

    /**
     * Read from portraitWallpaper on first access and cached afterwards, so later reads return the
     * same drawable.
     */
    val darkBackground by lazy {
        portraitWallpaper
    }

    private val lightBackground by lazy {
        landscapeWallpaper
    }

    val defaultBackground
        get() = if (darkTheme) darkBackground else lightBackground

    /**
     * Layers draw bottom to top in the order they are added: first the rounded solid card, then
     * the background image, then each tinted layer. Each pair is a drawable resource id and its
     * tint, and any resource that resolves to null is skipped.
     */
    fun buildPreview(background: Drawable, vararg layers: Pair<Int, Int>): LayerDrawable {
        val layerList = mutableListOf<Drawable>()
        val cornerSize = context.resources.getDimensionPixelSize(
            R.dimen.mocha_theme_preview_background_corner,
        ).toFloat()

        // adding the solid background with corners
        layerList += GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(backgroundColor, backgroundColor),
        ).apply {
            setCornerRadius(cornerSize)
        }

        // add the background image
        layerList += background
        layers.forEach {
            // mutate() keeps the tint from changing other drawables loaded from the same resource.
            ResourcesCompat.getDrawable(resources, it.first, null)?.mutate()?.let { layer ->
                layer.setTint(it.second)
                layerList += layer
            }
        }
        return LayerDrawable(layerList.toTypedArray())
    }
}
