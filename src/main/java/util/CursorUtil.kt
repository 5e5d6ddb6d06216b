package util

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import app.theme.ThemeComponent

/**
 * App-wide state of the keyboard themes (the theme component, the key-borders feature flag, a
 * theme change not yet seen by the keyboard) and the placeholder shown while a picture loads.
 */
object CursorUtil {

    /** Set at app start (MochaSdkInitializer, as themeProvider); read by the theme code. */
    lateinit var component: ThemeComponent

    var themeProvider: ThemeComponent
        get() = component
        set(value) {
            component = value
        }

    /** The key-borders feature of the keyboard config (ApplyBundledKeyboardConfig). */
    @JvmStatic
    var keyBordersEnabled: Boolean = false

    val bordersEnabled: Boolean get() = keyBordersEnabled

    val bordersSupported: Boolean get() = keyBordersEnabled

    /** The theme picker shows its key-borders switch only when the feature is on. */
    val showBorderSwitch: Boolean get() = keyBordersEnabled

    /** Set when a theme is applied, so the keyboard redraws with it. */
    @JvmStatic
    var themeChanged: Boolean = false

    private const val PLACEHOLDER_COLOR = 0xFFE0E0E0.toInt()

    fun placeholderColor(context: Context): Int = PLACEHOLDER_COLOR

    fun placeholderDrawable(context: Context): Drawable = ColorDrawable(placeholderColor(context))

    fun createPlaceholder(context: Context): Drawable = placeholderDrawable(context)
}

/** The placeholder shown while a picture loads (CursorUtil.placeholderDrawable). */
fun Context.placeholderDrawable(): Drawable = CursorUtil.placeholderDrawable(this)
