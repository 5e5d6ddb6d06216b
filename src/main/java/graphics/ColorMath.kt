package graphics

import androidx.core.graphics.ColorUtils

/** A colour with another alpha (0..255): the assistant screens' faded tints. */
object ColorMath {
    fun withAlpha(color: Int, alpha: Int): Int = ColorUtils.setAlphaComponent(color, alpha)
}

/** The same helper under the name the chat adapter uses. */
typealias ColorAlpha = ColorMath
