/*
 * Binds the browser toolbar binding to the given toolbar view. Each call returns a new binding
 * object over the same views.
 */
package app.browser.screen

import com.qualeren.keyboard.inputmethod.latin.databinding.MochaJalbedorBrowserToolbarViewBinding
import com.jalbedor.browser.presentation.screen.BrowserToolbarView

internal class ToolbarBindingProvider(private val toolbarView: BrowserToolbarView) :
    () -> MochaJalbedorBrowserToolbarViewBinding? {
    override fun invoke(): MochaJalbedorBrowserToolbarViewBinding? {
        return MochaJalbedorBrowserToolbarViewBinding.bind(toolbarView)
    }
}
