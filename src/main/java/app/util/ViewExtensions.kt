package app.util

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

/** The keyboard views' small helpers (theme picker and panels). */

fun Context.layoutInflater(): LayoutInflater = LayoutInflater.from(this)

/**
 * The colour of [attr] in [style] (applied over this context's theme); 0 when the style does not
 * set it. With [resolveRefs] a reference to a colour resource is followed.
 */
fun Context.resolveColorAttr(attr: Int, style: Int, resolveRefs: Boolean): Int {
    val value = TypedValue()
    if (!ContextThemeWrapper(this, style).theme.resolveAttribute(attr, value, resolveRefs)) {
        return 0
    }
    return if (value.resourceId != 0 && value.type !in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) {
        ContextCompat.getColor(this, value.resourceId)
    } else {
        value.data
    }
}

/** This colour with its alpha scaled to [percent] %: 255 at 30 gives 76. */
fun Int.toAlpha(percent: Int): Int =
    ColorUtils.setAlphaComponent(this, (Color.alpha(this) * percent * 0.01f).toInt())

/** The drawable [resId], mutated and tinted with this colour (a zero colour leaves it untinted). */
fun Int.asDrawable(context: Context, resId: Int): Drawable =
    ContextCompat.getDrawable(context, resId)!!.mutate().also { if (this != 0) it.setTint(this) }

/**
 * True when the device navigates by gestures (navigation mode 2 of the platform's
 * config_navBarInteractionMode), whose thin bar leaves a preview room to wrap its content.
 */
val Context.isGestureNavVisible: Boolean
    get() {
        val id = resources.getIdentifier("config_navBarInteractionMode", "integer", "android")
        return id != 0 && resources.getInteger(id) == 2
    }
