package jalbedor.chat

import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/**
 * Minimalistic wrapper around [ClickableSpan] that intercepts `onClick` on the span to expand the
 * [textView] to its full length at [fullText]. Immediately post a call to [scrollToBottom] on the
 * same [textView] to trigger the scrolling.
 *
 * @see [ReadMoreListener]
 */
class ReadMoreSpan(
    val textView: TextView,
    val fullText: CharSequence,
    val holder: GarmeRiaViewController,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        // Replaces the truncated text, including this span, with the full text.
        textView.text = fullText
        // Posted so the scroll runs after this click returns, once the new text is queued for
        // layout.
        textView.post { holder.scrollToBottom() }
    }
}
