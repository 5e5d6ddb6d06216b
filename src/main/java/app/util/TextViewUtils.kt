/*
 * Adds two TextView behaviours: a custom text-selection menu with an extra Share item, and
 * clickable spans over web URLs found in the text. The selection callback reports menu creation
 * and each Share, Copy or Select All click to the caller. For Share, it also sends the selected
 * text through ShareTextAction and closes the mode. linkifyText scans the text with the platform
 * URL pattern and hands each matched link to the caller's click callback.
 */
package app.util

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.Patterns
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.annotation.ColorInt
import com.jalbedor.keyboard.R

internal object TextViewUtils {

    private val shareAction = ShareTextAction

    private val spanFactory = ClickableSpanFactory

    internal fun setupSelectionMenu(view: TextView, onCreate: () -> Unit, onShare: () -> Unit, onCopy: () -> Unit, onSelectAll: () -> Unit) {
        view.customSelectionActionModeCallback = object : ActionMode.Callback {

            override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                onCreate.invoke()
                // This adds Share at order 7 alongside the system items; returning true lets the
                // menu appear.
                menu?.add(Menu.NONE, android.R.id.shareText, 7, R.string.mocha_utils_share)
                return true
            }

            // Returning false means the menu is left unchanged after creation.
            override fun onPrepareActionMode(menuArg: ActionMode?, menu: Menu?) = false

            override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
                when (item?.itemId) {
                    android.R.id.shareText -> onShare.invoke()
                    android.R.id.selectAll -> onSelectAll.invoke()
                    android.R.id.copy -> onCopy.invoke()
                }
                // Only Share is consumed here; returning false for Copy and Select All lets the
                // system still perform them after the caller's callback runs.
                val shouldHandleSelection = item?.itemId == android.R.id.shareText
                if (shouldHandleSelection) {
                    val text = view.text.subSequence(view.selectionStart, view.selectionEnd)
                    val context = view.context
                    shareAction(context, text.toString())
                    mode?.finish()
                }
                return shouldHandleSelection
            }

            override fun onDestroyActionMode(mode: ActionMode?) {
            }
        }
    }

    internal fun linkifyText(view: TextView, @ColorInt linkColor: Int, onSpanClick: (String) -> Unit) {
        // LinkMovementMethod is what makes the spans respond to taps.
        view.movementMethod = LinkMovementMethod.getInstance()
        val m = Patterns.WEB_URL.matcher(view.text)
        val s = SpannableString(view.text)
        while (m.find()) {
            // The span runs from the start of group 1 to the end of the match, and each link
            // string is captured so its click passes that exact text.
            val start = m.start(1)
            val end = m.end()
            val link = view.text.subSequence(start, end).toString()
            s.setSpan(
                spanFactory({ onSpanClick(link) }, linkColor),
                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // The spans become visible only once the TextView's text is replaced with the
        // SpannableString.
        view.text = s
    }
}
