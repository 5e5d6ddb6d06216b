/*
 * Builds a new WebBrowserClient on every call, pairing the web view's analytics with a reference
 * that reads the search URL format from a fresh SDK config.
 */
package app.browser.screen

import browser.keyboard.WebBrowserClient
import com.qualeren.sdk.MochaSdk
import com.jalbedor.browser.presentation.screen.BrowserWebView

internal class AnalyticsProvider(
    private val webView: BrowserWebView,
) : () -> WebBrowserClient {

    override fun invoke(): WebBrowserClient {
        return WebBrowserClient(
            webView.analytics,
            IkbSearchUrlFormatReference(MochaSdk.Config())
        )
    }
}
