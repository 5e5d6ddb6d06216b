/*
 * Routes soft-keyboard edits into the WebView page. Backspace and Done run the page functions that
 * WebBrowserClient injects, and the base class still handles the same calls on the local editable.
 */
package browser.keyboard

import android.text.Editable
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.webkit.WebView

internal class WebInputConnection(
    val webView: WebView,
    val keyboardHandler: KeyboardHandler
): BaseInputConnection(webView, true) {
    
    private val editable = WebInputConnectionEditable(this)

    /**
     * Reports cursor updates as granted without scheduling any.
     */
    override fun requestCursorUpdates(cursorUpdateMode: Int): Boolean {
        return true
    }

    override fun deleteSurroundingText(
        beforeLength: Int,
        afterLength: Int
    ): Boolean {
        // This only works on a page where onPageFinished has already injected inputScript.
        webView.evaluateJavascript("onBackspaceClicked()",null)
        return super.deleteSurroundingText(beforeLength, afterLength)
    }

    override fun getEditable(): Editable {
        return editable
    }

    override fun performEditorAction(actionCode: Int): Boolean {
        // Only IME_ACTION_DONE submits the page form; every other action goes straight to the base
        // class.
        if (actionCode == EditorInfo.IME_ACTION_DONE) {
            webView.evaluateJavascript("onEnterClicked();",null)
        }
        return super.performEditorAction(actionCode)
    }
}
