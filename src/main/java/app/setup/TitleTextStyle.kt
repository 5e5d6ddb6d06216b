/*
 * Styles a title TextView: 18 sp bold text in the default family, with equal padding on every
 * side.
 */
package app.setup

import android.graphics.Typeface
import android.widget.TextView

class TitleTextStyle(private val defaultPadding: Int) : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        textView.textSize = 18f
        textView.setTypeface(null, Typeface.BOLD)
        textView.setPadding(defaultPadding, defaultPadding,
            defaultPadding, defaultPadding)
    }
}
