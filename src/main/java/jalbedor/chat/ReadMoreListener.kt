package jalbedor.chat

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import com.jalbedor.keyboard.R

/**
 * A [android.view.View.OnLayoutChangeListener] that truncates a [TextView] and adds a clickable
 * link to the end of it if the text is longer than 8 lines. Clicking on the link happens through
 * [jalbedor.chat.ReadMoreSpan].
 */
class ReadMoreListener(val host: GarmeRiaViewController) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Removed first so that setting the text below, which lays the view out again, does not
        // run this listener a second time.
        v.removeOnLayoutChangeListener(this)
        val view = v as TextView
        if (view.lineCount > 8) {
            // lineCount is at least 9 here, so line index 7 exists and this offset is the end of
            // the eighth line's visible text.
            val snippetEnd = view.layout.getLineVisibleEnd(7)
            val snippet = view.text.take(snippetEnd)
            // The span offsets below assume the snippet comes first and is followed by two
            // characters, then the link. For example, with snippetEnd 400 the link covers 402 to
            // the end.
            val moreSuffix = view.context.getString(R.string.long_text_response_append, snippet)
            // Captured before view.text is replaced, so the span can restore the full text.
            val completeText = view.text

            // Build a new Spannable string from the truncated text and its suffix.
            val styledText = SpannableString.valueOf(moreSuffix)
            val totalLength = moreSuffix.length
            val readMoreSpan = ReadMoreSpan(view, completeText, host)

            // Make the appended suffix clickable, starting two characters
            // after the end of the truncated text.
            styledText.setSpan(
                readMoreSpan,
                snippetEnd + 2,
                totalLength,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE,
            )

            styledText.setSpan(
                ForegroundColorSpan(Color.GRAY),
                snippetEnd + 2,
                totalLength,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE,
            )

            styledText.setSpan(
                UnderlineSpan(),
                snippetEnd + 2,
                totalLength,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE,
            )

            view.text = styledText
        }
    }
}
