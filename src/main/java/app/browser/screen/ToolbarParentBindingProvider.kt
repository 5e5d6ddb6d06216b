/*
 * Returns the browser WebView by walking two parents up from the toolbar to the browser layout
 * root and binding that root. The toolbar must sit exactly two levels below the root, or the cast
 * or bind fails.
 */
package app.browser.screen

import android.view.View
import android.webkit.WebView
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaJalbedorBrowserViewBinding
import com.jalbedor.browser.presentation.screen.BrowserToolbarView

internal class ToolbarParentBindingProvider(private val toolbarView: BrowserToolbarView): () -> WebView {

    override fun invoke(): WebView {
        val rootLayout = toolbarView.parent.parent as View
        return MochaJalbedorBrowserViewBinding.bind(rootLayout).webView
    }
}
