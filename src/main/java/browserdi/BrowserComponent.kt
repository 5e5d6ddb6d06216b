package browserdi

import app.browser.BrowserPopupHost
import app.browser.screen.BrowserScreenPresenter
import app.browser.screen.SearchDisclaimerView
import app.keyboard.ui2.KeyboardViews
import app.keyboard.ui2.ToolbarButton
import com.jalbedor.browser.presentation.screen.BrowserToolbarView
import com.jalbedor.browser.presentation.screen.BrowserWebView

/**
 * The browser's object graph for one keyboard: BrowserButtonAdapter builds it (BrowserComponentImpl)
 * and keeps it in BrowserComponentHolder; the browser views inject themselves from it.
 */
interface BrowserComponent : BrowserPopupHost {
    val browserToolbarButton: ToolbarButton
    fun presenter(): BrowserScreenPresenter
    fun getViewsHandler(): KeyboardViews
    fun inject(view: BrowserToolbarView)
    fun inject(view: BrowserWebView)
    fun inject(view: SearchDisclaimerView)
}
