/*
 * Receives calls from the page scripts that WebBrowserClient injects and runs each one in
 * mainScope, because JavaScript interface methods are called off the main thread. beginInput
 * prepares the keyboard views for typing, endInput resets them, and onUrlChanged loads URLs that
 * changed inside a page.
 */
package browser.keyboard

import android.webkit.JavascriptInterface
import com.jalbedor.browser.presentation.screen.BrowserWebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class JavaScriptBridge(
    val webView: BrowserWebView,
    val keyboardHandler: KeyboardHandler,
    val mainScope: CoroutineScope
) {
    @JavascriptInterface
    fun beginInput() {
        mainScope.launch {
            webView.expandNestedLayout()
            keyboardHandler.inputController.run {
                refresh()
                // This applies only on the first history entry, and only while the
                // search_disclaimer preference is unset or false.
                if (!webView.canGoBack() && !keyboardHandler.preferences.sharedPreferences.getBoolean("search_disclaimer", false)) {
                    showView(webView.textViewSearchDisclaimer, show = false)
                }
            }
            keyboardHandler.panel.updateFor(webView)
        }
    }

    @JavascriptInterface
    fun endInput() {
        mainScope.launch {
            keyboardHandler.resetKeyboard()
        }
    }

    @JavascriptInterface
    fun onUrlChanged(url: String) {
        mainScope.launch {
            webView.loadPage(url)
        }
    }
}
