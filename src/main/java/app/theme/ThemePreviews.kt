/*
 * Supplies theme attributes and preview drawables for one ThemeColors set. reload copies seventeen
 * colours from the settings into private fields, and each colour attribute getter returns one of
 * those fields. It then has the preview factory supply the toolbar logo, three preview drawables
 * and the background. reload must run before any drawable is read, because the lateinit properties
 * throw until it assigns them, and the colour getters return 0 until then. Each later call
 * re-reads the settings and reassigns every field and drawable.
 */
package app.theme

import android.graphics.drawable.Drawable
import app.themes2.ThemeAttributes
import com.jalbedor.keyboard.R

class ThemePreviews(
    private val themeSettings: ThemeColors,
    private val previewFactory: ThemePreviewFactory,
) : ThemeAttributes {

    /**
     * Returns the field that reload fills from keyText. Every getter below likewise returns a
     * field copied from one ThemeColors value, so adding a mapping needs both a getter and an
     * assignment in reload.
     */
    override val toolbarBackgroundColor
        get() = keyGap

    override val mainElementsColor
        get() = rowGap

    override val keyboardTextColor
        get() = cornerSharpness

    override val toolbarActiveItemColor
        get() = keyHeight

    override val toolbarItemsColor
        get() = keyWidth

    override val badStatusColor
        get() = popupWidth

    override val warningStatusColor
        get() = spaceWidth

    override val noKeyBordersTextColor
        get() = keyIconSize

    override val mainColorForegroundColor
        get() = popupHeight

    override val keyBordersTextColor
        get() = keyFontSize

    override val keyboardBackgroundColor
        get() = paddingTop

    override val keyBordersBackgroundColor
        get() = keyShadowSize

    override val keyboardCardsColor
        get() = paddingSide

    override val miscElementsColor
        get() = keyTextSize

    override val abcItemsColor
        get() = paddingBottom

    override val secondaryElementsColor
        get() = keyRadius

    override val abcBarBackgroundColor
        get() = shadowSize

    /**
     * Reading this before the first reload throws UninitializedPropertyAccessException, and only
     * reload assigns it.
     */
    override lateinit var previewSmall: Drawable
        private set

    override lateinit var preview: Drawable
        private set

    // drawables
    override lateinit var previewBordered: Drawable
        private set

    /**
     * Unlike the lateinit drawables, this reads as null until reload assigns defaultBackground.
     */
    override var background: Drawable? = null
        private set

    override lateinit var toolbarLogo: Drawable
        private set

    /**
     * Set from keyboardBackground by reload and returned by toolbarItemsColor; like the other
     * sixteen fields it is 0 until then.
     */
    private var keyWidth: Int = 0

    private var keyHeight: Int = 0

    private var keyGap: Int = 0

    private var rowGap: Int = 0

    private var keyRadius: Int = 0

    private var keyTextSize: Int = 0

    private var keyShadowSize: Int = 0

    private var keyFontSize: Int = 0

    private var keyIconSize: Int = 0

    private var spaceWidth: Int = 0

    private var popupWidth: Int = 0

    private var popupHeight: Int = 0

    private var paddingTop: Int = 0

    private var paddingSide: Int = 0

    private var paddingBottom: Int = 0

    private var shadowSize: Int = 0

    private var cornerSharpness: Int = 0

    override fun reload() {
        themeSettings.run {
            keyWidth = keyboardBackground
            keyHeight = keyBackground
            keyGap = keyText
            rowGap = keyPressedBackground
            keyRadius = keyPressedText
            keyTextSize = suggestionBackground
            keyShadowSize = suggestionText
            keyFontSize = accentColor
            keyIconSize = candidateBackground
            spaceWidth = candidateText
            popupWidth = popupBackground
            popupHeight = popupText
            paddingTop = toolbarBackground
            paddingSide = toolbarText
            paddingBottom = navigationBarColor
            shadowSize = statusBarColor
            cornerSharpness = functionKeyBackground
        }
        // The factory's tints were fixed when the factory was constructed, so this block does not
        // see the colour fields just copied above.
        with(previewFactory) {
            toolbarLogo = icon
            // Uses darkBackground regardless of the factory's darkTheme flag, while the two large
            // previews use defaultBackground.
            previewSmall = buildPreview(
                darkBackground,
                R.drawable.mocha_kb_theme_preview_small_1 to primaryTint,
                R.drawable.mocha_kb_theme_preview_small_2 to secondaryTint,
                R.drawable.mocha_kb_theme_preview_small_3 to tertiaryTint,
                R.drawable.mocha_kb_theme_preview_small_4 to quaternaryTint,
            )
            preview = buildPreview(
                defaultBackground,
                R.drawable.mocha_kb_theme_preview_large_nokeyborders_1 to primaryTint,
                R.drawable.mocha_kb_theme_preview_large_nokeyborders_2 to secondaryTint,
                R.drawable.mocha_kb_theme_preview_large_nokeyborders_3 to tertiaryTint,
                R.drawable.mocha_kb_theme_preview_large_nokeyborders_4 to quaternaryTint,
            )
            // Same background as preview, but built from the key-border layer set, with
            // keyBorderTint on the lowest tinted layer and the other tints in a different order.
            previewBordered = buildPreview(
                defaultBackground,
                R.drawable.mocha_kb_theme_preview_large_keyborders_1 to keyBorderTint,
                R.drawable.mocha_kb_theme_preview_large_keyborders_2 to tertiaryTint,
                R.drawable.mocha_kb_theme_preview_large_keyborders_3 to primaryTint,
                R.drawable.mocha_kb_theme_preview_large_keyborders_4 to quaternaryTint,
            )
            // backgrounds
            background = defaultBackground
        }
    }
}
