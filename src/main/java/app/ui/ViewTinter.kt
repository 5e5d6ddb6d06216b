package app.ui

import android.graphics.drawable.Drawable
import android.widget.Button
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Tints theme-coloured drawables in place (the live score cards re-tint on every bind).
 */
object ViewTinter {

    /** Tints [drawable] with [color]; a view without a background passes null and nothing happens. */
    @JvmStatic
    fun tintDrawable(drawable: Drawable?, color: Int) {
        drawable ?: return
        DrawableCompat.setTint(drawable.mutate(), color)
    }

    /** Tints the icons (compound drawables) of [button] with [color]. */
    @JvmStatic
    fun tintIcon(button: Button, color: Int) {
        button.compoundDrawablesRelative.forEach { tintDrawable(it, color) }
        button.compoundDrawables.forEach { tintDrawable(it, color) }
    }
}
