package colors

import androidx.core.graphics.ColorUtils

/** Colour helpers of the companion app's screens. */
object ColorHelper {
    /** [color] with its alpha replaced by [alpha] (0-255). */
    fun setAlpha(color: Int, alpha: Int): Int = ColorUtils.setAlphaComponent(color, alpha)
}
