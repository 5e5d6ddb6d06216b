/*
 * Turns the KBThemes.json asset into bundled themes. It parses a list of theme configs, sorts them
 * by ascending order, and for each one builds colours, artwork and a preview factory into a
 * ThemePreviews object. Each theme gets a fresh random UUID as its id, so ids differ between calls
 * to load.
 */
package gifs.providers

import util.CursorUtil
import util.DeviceUtils
import app.theme.ConfigThemeArtwork
import app.theme.ThemeColors
import app.theme.ThemePreviewFactory
import app.theme.ThemePreviews
import app.themes2.BundledKeyboardTheme
import com.qualeren.keyboard.framework.kbconfig.KeyboardConfigTheme
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import okio.buffer
import okio.source
import java.util.UUID

class ThemesConfigLoader internal constructor(
    private val repository: KeyboardConfigRepository
) {
    // Sorts themes by their order value
    private class ThemeComparator : Comparator<KeyboardConfigTheme> {
        override fun compare(a: KeyboardConfigTheme, b: KeyboardConfigTheme): Int =
            compareValues(a.order, b.order)
    }

    fun load(): List<BundledKeyboardTheme> {
        return repository.context.assets.open("KBThemes.json").use {
            val type = Types.newParameterizedType(
                List::class.java,
                KeyboardConfigTheme::class.java
            )
            val adapter: JsonAdapter<List<KeyboardConfigTheme>> = repository.moshi.adapter(type)
            // A null parse result is treated as no themes, so the map yields an empty list.
            val themes: List<KeyboardConfigTheme> =
                (adapter.fromJson(it.source().buffer()) ?: emptyList())
                    .sortedWith(ThemeComparator())

            themes.map { theme ->
                val colors = ThemeColors.ThemeColorsFactory.fromConfig(theme)
                // Dark mode is read from the context of CursorUtil.component.view rather than from
                // the repository's context.
                val isDarkMode = DeviceUtils.isDarkTheme(
                    CursorUtil.component.view.context
                )
                val artwork = ConfigThemeArtwork(repository.context, theme)
                val preview = ThemePreviewFactory(
                    repository.context,
                    isDarkMode,
                    colors,
                    artwork
                )
                val previews = ThemePreviews(colors, preview)
                previews.reload()
                // The id comes from neither the config nor the order, so the same theme gets a
                // different id on each load.
                val id = UUID.randomUUID().toString()
                previews.reload()
                BundledKeyboardTheme(id = id, attributes = previews)
            }
        }
    }
}
