/*
 * Resolves a keyboard theme's colors and drawables from the app's default theme style into mutable
 * fields, at construction and again on each reload. reload gets a context from a statically held
 * component and wraps it in the style. It reads 24 attributes into one TypedArray and copies each
 * by index into its field. Every entry except the background must be defined by the style, or
 * reload throws.
 */
package app.themes2

import android.graphics.drawable.Drawable
import android.view.ContextThemeWrapper
import androidx.annotation.StyleRes
import androidx.core.content.res.getColorOrThrow
import androidx.core.content.res.getDrawableOrThrow
import com.jalbedor.keyboard.R
import fragments.FragmentTransactions as ThemeContextHelper
import app.theme.ThemeComponent as ThemeComponentImpl
import util.CursorUtil as ThemeInjector

class ResolvedThemeAttributes : ThemeAttributes {
    /**
     * Fixed to MochaDefaultKeyboardTheme in init, so every reload reads this one style.
     */
    @StyleRes
    val styleResId: Int
    override var toolbarItemsColor: Int = 0
    override var toolbarActiveItemColor: Int = 0
    override var toolbarBackgroundColor: Int = 0
    override var mainElementsColor: Int = 0
    override var secondaryElementsColor: Int = 0
    override var miscElementsColor: Int = 0
    override var keyBordersBackgroundColor: Int = 0
    override var keyBordersTextColor: Int = 0
    override var noKeyBordersTextColor: Int = 0
    var neutralStatusColor: Int = 0
    var goodStatusColor: Int = 0
    override var warningStatusColor: Int = 0
    override var badStatusColor: Int = 0
    override var mainColorForegroundColor: Int = 0
    override var keyboardBackgroundColor: Int = 0
    override var keyboardCardsColor: Int = 0
    override var abcItemsColor: Int = 0
    override var abcBarBackgroundColor: Int = 0
    override var keyboardTextColor: Int = 0
    /**
     * These lateinit drawables are assigned only by reload; if reload throws during init,
     * construction fails, so no instance exposes them unset.
     */
    override lateinit var previewSmall: Drawable
    override lateinit var preview: Drawable
    override lateinit var previewBordered: Drawable
    /**
     * Nullable because it is read with plain getDrawable, which yields null when the style leaves
     * the attribute undefined.
     */
    override var background: Drawable? = null
    override lateinit var toolbarLogo: Drawable

    /**
     * This block must stay below the field declarations: initializers run in textual order, so a
     * field declared after it would reset to 0 or null after reload had set it.
     */
    init {
        styleResId = R.style.MochaDefaultKeyboardTheme
        reload()
    }

    override fun reload() {
        // The cast requires the statically held component to be a ThemeComponentImpl; any other
        // implementation throws here.
        val context = (ThemeInjector.component as ThemeComponentImpl).host.context
        ThemeContextHelper.prepare(context)
        val themedContext = ContextThemeWrapper(context, styleResId)
        // The order of this list defines the indices read below, from 0 for the toolbar items
        // color to 23 for the toolbar logo, so inserting an attribute shifts every later index.
        val constraintArray = listOf(
            R.attr.mocha_kb1_toolbar_items_color,
            R.attr.mocha_kb2_toolbar_active_item_color,
            R.attr.mocha_kb3_toolbar_bg_color,
            R.attr.mocha_kb4_main_elements_color,
            R.attr.mocha_kb5_secondary_elements_color,
            R.attr.mocha_kb6_misc_elements_color,
            R.attr.mocha_kb7_keyborders_bg_color,
            R.attr.mocha_kb8_keyborders_text_color,
            R.attr.mocha_kb9_no_keyborders_text_color,
            R.attr.mocha_kb10_neutral_status_color,
            R.attr.mocha_kb11_good_status_color,
            R.attr.mocha_kb12_warning_status_color,
            R.attr.mocha_kb13_bad_status_color,
            R.attr.mocha_kb14_main_color_foreground_color,
            R.attr.mocha_kb15_keyboard_background_color,
            R.attr.mocha_kb16_keyboard_cards_color,
            R.attr.mocha_kb17_abc_items_color,
            R.attr.mocha_kb18_abc_bar_background_color,
            R.attr.mocha_kb19_keyboard_text_color,
            R.attr.mocha_kb_theme_icon,
            R.attr.mocha_kb_theme_preview,
            R.attr.mocha_kb_theme_bordered_preview,
            R.attr.mocha_kb_background,
            R.attr.mocha_kb_toolbar_logo,
        ).toIntArray()
        val typedArray = themedContext.obtainStyledAttributes(styleResId, constraintArray)
        // getColorOrThrow throws IllegalArgumentException when the index has no value; for
        // example, a style missing the main elements color fails at index 3.
        toolbarItemsColor = typedArray.getColorOrThrow(0)
        toolbarActiveItemColor = typedArray.getColorOrThrow(1)
        toolbarBackgroundColor = typedArray.getColorOrThrow(2)
        mainElementsColor = typedArray.getColorOrThrow(3)
        secondaryElementsColor = typedArray.getColorOrThrow(4)
        miscElementsColor = typedArray.getColorOrThrow(5)
        keyBordersBackgroundColor = typedArray.getColorOrThrow(6)
        keyBordersTextColor = typedArray.getColorOrThrow(7)
        noKeyBordersTextColor = typedArray.getColorOrThrow(8)
        neutralStatusColor = typedArray.getColorOrThrow(9)
        goodStatusColor = typedArray.getColorOrThrow(10)
        warningStatusColor = typedArray.getColorOrThrow(11)
        badStatusColor = typedArray.getColorOrThrow(12)
        mainColorForegroundColor = typedArray.getColorOrThrow(13)
        keyboardBackgroundColor = typedArray.getColorOrThrow(14)
        keyboardCardsColor = typedArray.getColorOrThrow(15)
        abcItemsColor = typedArray.getColorOrThrow(16)
        abcBarBackgroundColor = typedArray.getColorOrThrow(17)
        keyboardTextColor = typedArray.getColorOrThrow(18)
        previewSmall = typedArray.getDrawableOrThrow(19)
        preview = typedArray.getDrawableOrThrow(20)
        previewBordered = typedArray.getDrawableOrThrow(21)
        background = typedArray.getDrawable(22)
        toolbarLogo = typedArray.getDrawableOrThrow(23)
        // Recycled only after the last read; an exception in any read above skips this call.
        typedArray.recycle()
    }
}
