/*
 * Finds the toolbar starting from the web view. The web view's direct parent is bound as the
 * browser layout root, and its toolbar binding's root is returned. This holds only while the web
 * view is a direct child of that root.
 */
package app.browser.screen

import android.view.View
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaJalbedorBrowserViewBinding
import com.jalbedor.browser.presentation.screen.BrowserWebView
import com.jalbedor.browser.presentation.screen.BrowserToolbarView

internal class WebViewParentBindingProvider(private val webView: BrowserWebView) : ()
-> BrowserToolbarView {

    override fun invoke(): BrowserToolbarView {
        val scrollView = webView.parent as View
        return MochaJalbedorBrowserViewBinding.bind(scrollView).toolbarBinding.root
    }
}
