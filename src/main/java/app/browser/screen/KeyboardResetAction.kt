/*
 * On each invocation, collapses the web view first and then resets its keyboard handler.
 */
package app.browser.screen

import com.jalbedor.browser.presentation.screen.BrowserWebView

internal class KeyboardResetAction(private val webView: BrowserWebView): () -> Unit {

    override fun invoke() {
        webView.expanded = false
        webView.keyboardHandler.resetKeyboard()
    }
}
