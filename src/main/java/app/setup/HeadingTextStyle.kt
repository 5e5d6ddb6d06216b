/*
 * Makes a TextView a heading: 18 sp bold text in the default family, with the same padding on
 * every side.
 */
package app.setup

import android.graphics.Typeface
import android.widget.TextView

class HeadingTextStyle(private val defaultPadding: Int) : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        textView.textSize = 18f
        textView.setTypeface(null, Typeface.BOLD)
        textView.setPadding(defaultPadding, defaultPadding,
            defaultPadding, defaultPadding)
    }
}
