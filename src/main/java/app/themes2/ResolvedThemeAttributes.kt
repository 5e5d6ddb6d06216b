package app.themes2

import android.graphics.drawable.Drawable
import android.view.ContextThemeWrapper
import androidx.annotation.StyleRes
import com.google.android.gms.internal.ads.p_2
import com.jalbedor.keyboard.R
import fragments.FragmentTransactions as ThemeContextHelper
import app.theme.ThemeComponent as ThemeComponentImpl
import util.CursorUtil as ThemeInjector

/**
 * Only this class exposes the neutral and good status colors.
 */
class ResolvedThemeAttributes : ThemeAttributes {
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
    override lateinit var previewSmall: Drawable
    override lateinit var preview: Drawable
    override lateinit var previewBordered: Drawable
    override var background: Drawable? = null
    override lateinit var toolbarLogo: Drawable

    init {
        // styleResId must be set before reload, which reads it.
        styleResId = R.style.MochaDefaultKeyboardTheme
        // The field initializers above run before this block, so their zero defaults never
        // overwrite reloaded values. reload also fills the lateinit drawables before any read.
        reload()
    }

    override fun reload() {
        // The injected component must be a ThemeComponentImpl, otherwise the cast throws.
        val context = (ThemeInjector.component as ThemeComponentImpl).host.context
        ThemeContextHelper.prepare(context)
        val themedContext = ContextThemeWrapper(context, styleResId)
        // Order matters: each entry's position is the index read below, so toolbarLogo, the 24th
        // entry, is read at 23. A new attribute must be appended and read at the next index.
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
        // Values come straight from the style resource given as styleResId.
        val typedArray = themedContext.obtainStyledAttributes(styleResId, constraintArray)
        toolbarItemsColor = p_2.f(typedArray, 0)
        toolbarActiveItemColor = p_2.f(typedArray, 1)
        toolbarBackgroundColor = p_2.f(typedArray, 2)
        mainElementsColor = p_2.f(typedArray, 3)
        secondaryElementsColor = p_2.f(typedArray, 4)
        miscElementsColor = p_2.f(typedArray, 5)
        keyBordersBackgroundColor = p_2.f(typedArray, 6)
        keyBordersTextColor = p_2.f(typedArray, 7)
        noKeyBordersTextColor = p_2.f(typedArray, 8)
        neutralStatusColor = p_2.f(typedArray, 9)
        goodStatusColor = p_2.f(typedArray, 10)
        warningStatusColor = p_2.f(typedArray, 11)
        badStatusColor = p_2.f(typedArray, 12)
        mainColorForegroundColor = p_2.f(typedArray, 13)
        keyboardBackgroundColor = p_2.f(typedArray, 14)
        keyboardCardsColor = p_2.f(typedArray, 15)
        abcItemsColor = p_2.f(typedArray, 16)
        abcBarBackgroundColor = p_2.f(typedArray, 17)
        keyboardTextColor = p_2.f(typedArray, 18)
        previewSmall = p_2.i(typedArray, 19)
        preview = p_2.i(typedArray, 20)
        previewBordered = p_2.i(typedArray, 21)
        // Read directly so that an undefined background gives null instead of failing.
        background = typedArray.getDrawable(22)
        toolbarLogo = p_2.i(typedArray, 23)
        // Every read must come before this line, because the array is invalid once recycled.
        typedArray.recycle()
    }
}
