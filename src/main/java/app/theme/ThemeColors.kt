/*
 * Holds a theme's colours as ARGB ints, built either from a keyboard config through fromConfig or
 * from a stored entity through fromEntity. fromConfig parses each colour string and forces full
 * opacity; when a string is unset, it takes the matching field of a shared defaults object.
 * fromEntity copies stored values unchanged. The preview-facing names below return the stored
 * fields under other names and are computed on each read.
 */
package app.theme

import android.graphics.Color
import app.themes2.ResolvedThemeAttributes
import com.qualeren.keyboard.framework.kbconfig.KeyboardConfigTheme
import com.qualeren.sdk.internal.repository.keyboardthemes.KeyboardThemeUtils
import themes.store.ThemeEntity

// The neutral and good status colors are accepted but not kept.
class ThemeColors(
    val toolbarItemsColor: Int,
    val toolbarActiveItemColor: Int,
    val toolbarBackgroundColor: Int,
    val mainElementsColor: Int,
    val secondaryElementsColor: Int,
    val miscElementsColor: Int,
    val keyBordersBackgroundColor: Int,
    val keyBordersTextColor: Int,
    val noKeyBordersTextColor: Int,
    neutralStatusColor: Int,
    goodStatusColor: Int,
    val warningStatusColor: Int,
    val badStatusColor: Int,
    val mainColorForegroundColor: Int,
    val keyboardBackgroundColor: Int,
    val keyboardCardsColor: Int,
    val abcItemsColor: Int,
    val abcBarBackgroundColor: Int,
    val keyboardTextColor: Int
) {

    /*
     * The names the previews read (ThemePreviewFactory's tints, ThemePreviews.reload()): each is the
     * colour that ThemePreviews hands on under the matching ThemeAttributes name.
     */
    val keyText get() = toolbarBackgroundColor
    /**
     * These getters alone fix the pairing; keyBackground, for example, returns
     * toolbarActiveItemColor. The neutral and good status colours have no alias because they are
     * not stored.
     */
    val keyBackground get() = toolbarActiveItemColor
    val keyboardBackground get() = toolbarItemsColor
    val keyPressedBackground get() = mainElementsColor
    val keyPressedText get() = secondaryElementsColor
    val suggestionBackground get() = miscElementsColor
    val suggestionText get() = keyBordersBackgroundColor
    val accentColor get() = keyBordersTextColor
    val candidateBackground get() = noKeyBordersTextColor
    val candidateText get() = warningStatusColor
    val popupBackground get() = badStatusColor
    val popupText get() = mainColorForegroundColor
    val toolbarBackground get() = keyboardBackgroundColor
    val toolbarText get() = keyboardCardsColor
    val navigationBarColor get() = abcItemsColor
    val statusBarColor get() = abcBarBackgroundColor
    val functionKeyBackground get() = keyboardTextColor

    /**
     * Creates the defaults object that defaultColors obtains through KeyboardThemeUtils.lazyValue.
     */
    object DefaultThemeColorsFactory : Function0<ResolvedThemeAttributes> {

        override fun invoke(): ResolvedThemeAttributes =
            ResolvedThemeAttributes()

    }

    /**
     * The companion is named, so callers use ThemeColors.fromConfig or ThemeColors.fromEntity
     * directly.
     */
    companion object ThemeColorsFactory {

        /**
         * It lives in the companion, so it is shared by all fromConfig calls in the process.
         */
        val defaultColors: ResolvedThemeAttributes by KeyboardThemeUtils.lazyValue(DefaultThemeColorsFactory)

        /**
         * Unlike the importer's parseColorOrBlack, unset colours here fall back to the defaults,
         * and alpha is always forced to opaque.
         */
        fun fromConfig(config: KeyboardConfigTheme): ThemeColors {
            // Read once into a local, so every field below takes its default from the same object.
            val defaults = defaultColors
            // For each field, null takes the default; otherwise parseColor runs and the result is
            // ORed with 0xFF000000 to set alpha to full. Example: '#80FF0000' parses to 0x80FF0000
            // and becomes 0xFFFF0000, while '#00FF00' is already 0xFF00FF00. An unparsable string
            // throws IllegalArgumentException instead of using the default.
            return ThemeColors(
                toolbarItemsColor = config.toolbarItemsColor?.let { Color.parseColor(it) or 0xFF000000.toInt() } ?: defaults.toolbarItemsColor,
                toolbarActiveItemColor = config.toolbarActiveItemColor?.let { Color.parseColor(it) or 0xFF000000.toInt() } ?: defaults.toolbarActiveItemColor,
                toolbarBackgroundColor = config.toolbarBgColor?.let { Color.parseColor(it) or 0xFF000000.toInt() } ?: defaults.toolbarBackgroundColor,
                mainElementsColor = config.mainElementsColor?.let { Color.parseColor(it) or 0xFF000000.toInt() } ?: defaults.mainElementsColor,
                secondaryElementsColor = config.secondaryElementsColor?.let { Color.parseColor(it) or 0xFF000000.toInt() } ?: defaults.secondaryElementsColor,
                miscElementsColor = config.miscElementsColor?.let { Color.parseColor(it) or 0xFF000000.toInt() } ?: defaults.miscElementsColor,
                keyBordersBackgroundColor = config.keyBordersBgColor?.let { Color.parseColor(it) or 0xFF000000.toInt() } ?: defaults.keyBordersBackgroundColor,
                keyBordersTextColor = config.keyBordersTextColor?.let { Color.parseColor(it) or 0xFF000000.toInt() } ?: defaults.keyBordersTextColor,
                noKeyBordersTextColor = config.noKeyBordersTextColor?.let { Color.parseColor(it) or 0xFF000000.toInt() } ?: defaults.noKeyBordersTextColor,
                neutralStatusColor = config.neutralStatusColor?.let { Color.parseColor(it) or 0xFF000000.toInt() } ?: defaults.neutralStatusColor,
                goodStatusColor = config.goodStatusColor?.let { Color.parseColor(it) or 0xFF000000.toInt() } ?: defaults.goodStatusColor,
                warningStatusColor = config.warningStatusColor?.let { Color.parseColor(it) or 0xFF000000.toInt() } ?: defaults.warningStatusColor,
                badStatusColor = config.badStatusColor?.let { Color.parseColor(it) or 0xFF000000.toInt() } ?: defaults.badStatusColor,
                mainColorForegroundColor = config.mainColorForegroundColor?.let { Color.parseColor(it) or 0xFF000000.toInt() } ?: defaults.mainColorForegroundColor,
                keyboardBackgroundColor = config.keyboardBackgroundColor?.let { Color.parseColor(it) or 0xFF000000.toInt() } ?: defaults.keyboardBackgroundColor,
                keyboardCardsColor = config.keyboardCardsColor?.let { Color.parseColor(it) or 0xFF000000.toInt() } ?: defaults.keyboardCardsColor,
                abcItemsColor = config.abcItemsColor?.let { Color.parseColor(it) or 0xFF000000.toInt() } ?: defaults.abcItemsColor,
                abcBarBackgroundColor = config.abcBarBackgroundColor?.let { Color.parseColor(it) or 0xFF000000.toInt() } ?: defaults.abcBarBackgroundColor,
                keyboardTextColor = config.keyboardTextColor?.let { Color.parseColor(it) or 0xFF000000.toInt() } ?: defaults.keyboardTextColor
            )
        }

        /**
         * Copies all nineteen stored values as they are, with no alpha forcing. The constructor
         * drops the two status colours that have no field.
         */
        fun fromEntity(entity: ThemeEntity): ThemeColors = ThemeColors(
            toolbarItemsColor = entity.toolbarItemsColor,
            toolbarActiveItemColor = entity.toolbarActiveItemColor,
            toolbarBackgroundColor = entity.toolbarBackgroundColor,
            mainElementsColor = entity.mainElementsColor,
            secondaryElementsColor = entity.secondaryElementsColor,
            miscElementsColor = entity.miscElementsColor,
            keyBordersBackgroundColor = entity.keyBordersBackgroundColor,
            keyBordersTextColor = entity.keyBordersTextColor,
            noKeyBordersTextColor = entity.noKeyBordersTextColor,
            neutralStatusColor = entity.neutralStatusColor,
            goodStatusColor = entity.goodStatusColor,
            warningStatusColor = entity.warningStatusColor,
            badStatusColor = entity.badStatusColor,
            mainColorForegroundColor = entity.mainColorForegroundColor,
            keyboardBackgroundColor = entity.keyboardBackgroundColor,
            keyboardCardsColor = entity.keyboardCardsColor,
            abcItemsColor = entity.abcItemsColor,
            abcBarBackgroundColor = entity.abcBarBackgroundColor,
            keyboardTextColor = entity.keyboardTextColor
        )
    }
}
