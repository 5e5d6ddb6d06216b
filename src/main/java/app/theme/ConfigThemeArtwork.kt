/*
 * Supplies a theme's icon and two wallpaper previews from a keyboard config, where each image is
 * named by a drawable resource name that is looked up in the app package on every read. A name
 * that is unset or does not resolve falls back: the icon to the attributes object held by
 * defaultArtwork, and the wallpapers to bundled images. Each wallpaper is passed to
 * ThemePreviewUtils with the preview corner dimension, so every getter call builds a new drawable.
 */
package app.theme

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import app.themes2.ResolvedThemeAttributes
import com.qualeren.keyboard.framework.kbconfig.KeyboardConfigTheme
import com.qualeren.sdk.internal.repository.keyboardthemes.KeyboardThemeUtils
import com.jalbedor.keyboard.R
import androidx.core.content.ContextCompat as ResourceUtils
import preview.ThemePreviewUtils

class ConfigThemeArtwork(private val context: Context, private val config: KeyboardConfigTheme) : ThemeArtwork {

    private val resources = context.resources

    private val defaultArtwork by KeyboardThemeUtils.lazyValue(DefaultArtworkFactory)

    override val icon: Drawable
        get() {
            val resId = config.toolbarItemsLogo
            val icon = if (resId != null) {
                // The inner resId shadows the configured name with its resource id. An unknown
                // name gives 0, which makes getDrawable throw, so the catch turns it into the
                // fallback.
                val resId = context.resources.getIdentifier(resId, "drawable",
                    context.packageName)
                try {
                    ResourceUtils.getDrawable(context, resId)
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
            // A null from either branch selects the default icon from defaultArtwork.
            return icon ?: defaultArtwork.icon
        }

    override val landscapeWallpaper: Drawable
        get() = resources.getDimension(R.dimen.mocha_keyboard_theme_preview_corners).let {
            // getIdentifier returns 0 for an unknown name, so the bundled wallpaper is used
            // when no name is configured or the name is unknown.
            val wallpaperDrawable = config.wallpaperLandscape?.let { wallpaperName ->
                val resId = context.resources.getIdentifier(wallpaperName, "drawable",
                    context.packageName)
                resId.takeIf { it != 0 }
            } ?: R.drawable.mocha_kb_wallpaper_landscape_image

            // Here it is the corner size in pixels from getDimension, and it is passed on with the
            // chosen drawable id.
            ThemePreviewUtils.createPreview(it, wallpaperDrawable, resources)
        }

    override val portraitWallpaper: Drawable
        get() = resources.getDimension(R.dimen.mocha_keyboard_theme_preview_corners).let {
            // Same rule as landscape: the bundled image applies to an unset name and to an
            // unknown one.
            val wallpaperDrawable = config.wallpaperPortrait?.let { wallpaperName ->
                val resId = context.resources.getIdentifier(wallpaperName, "drawable",
                    context.packageName)
                resId.takeIf { it != 0 }
            } ?: R.drawable.mocha_kb_wallpaper_portrait_image

            ThemePreviewUtils.createPreview(it, wallpaperDrawable, resources)
        }

    /**
     * Builds the ResolvedThemeAttributes that defaultArtwork is delegated to.
     */
    object DefaultArtworkFactory : Function0<ResolvedThemeAttributes> {

        override fun invoke(): ResolvedThemeAttributes =
            ResolvedThemeAttributes()
    }

}
