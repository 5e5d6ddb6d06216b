/*
 * A clickable text span that runs its action when tapped and is drawn underlined in the given
 * color.
 */
package app.util

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt

internal class LinkSpan(private val action: () -> Unit, @ColorInt private val linkColor: Int) : ClickableSpan() {

    override fun onClick(widget: View) = action()

    override fun updateDrawState(ds: TextPaint) {
        // The base styling is applied first, then overridden, so the fixed color wins over the
        // default link color.
        super.updateDrawState(ds)
        ds.isUnderlineText = true
        ds.color = linkColor
    }
}
