package browser.keyboard

import android.text.SpannableStringBuilder
import org.json.JSONObject

/**
 * The local copy of what the keyboard typed into a page field. The page holds the real text:
 * each insertion is sent to the page script (onTextAdded); text that an insertion replaces (a
 * composing word being retyped) is first removed there with as many onBackspaceClicked calls.
 * Plain deletions come through WebInputConnection.deleteSurroundingText, which tells the page
 * itself.
 */
internal class WebInputConnectionEditable(
    private val connection: WebInputConnection
) : SpannableStringBuilder() {

    override fun replace(
        start: Int,
        end: Int,
        tb: CharSequence,
        tbstart: Int,
        tbend: Int
    ): SpannableStringBuilder {
        val added = tb.subSequence(tbstart, tbend).toString()
        val replaced = end - start
        val result = super.replace(start, end, tb, tbstart, tbend)
        if (added.isNotEmpty()) {
            val script = StringBuilder()
            repeat(replaced) { script.append("onBackspaceClicked();") }
            script.append("onTextAdded(").append(JSONObject.quote(added)).append(");")
            connection.webView.evaluateJavascript(script.toString(), null)
        }
        return result
    }
}
