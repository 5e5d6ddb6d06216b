/*
 * Applies the same padding to all four sides of a TextView, leaving size and typeface untouched.
 */
package app.setup

import android.widget.TextView

class PaddedTextStyle(private val defaultPadding: Int) : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        textView.setPadding(defaultPadding, defaultPadding,
            defaultPadding, defaultPadding)
    }
}
