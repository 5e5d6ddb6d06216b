package style

import android.graphics.Color
import android.widget.TextView
import androidx.core.graphics.ColorUtils

/** Text colouring of the data-binding layouts (IconTitleBinding's subtitle). */
object TextStyler {
    /**
     * Sets [color] on [textView] at [alphaPercent] percent of the colour's own alpha, e.g. 70 turns
     * an opaque colour's alpha 255 into 178.
     */
    @JvmStatic
    fun setTextColor(textView: TextView, color: Int, alphaPercent: Int) {
        textView.setTextColor(
            ColorUtils.setAlphaComponent(color, (Color.alpha(color) * alphaPercent * 0.01f).toInt())
        )
    }
}
