/*
 * Holds one keyboard's browser objects so that the toolbar tile, the screen presenter and every
 * injected view share the same instances. Only the context, mainScope and the popup subscription
 * set are made at construction. The analytics wrapper, styles, keyboard handler, presenter and
 * tile are lazy, each built once on first access from the app component's context, logger and
 * image loader and the keyboard component's views handler, editor, navigator and lifecycle owner.
 */
package browsercomponent

import app.analytics.wrapper.AnalyticsWrapper
import app.browser.screen.BrowserScreenPresenter
import app.browser.screen.BrowserStyles
import app.browser.screen.SearchDisclaimerView
import app.browser.screen.SubscriptionSet
import app.keyboard.setup.AppComponent
import app.keyboard.ui2.KeyboardComponent
import app.keyboard.ui2.KeyboardViews
import app.keyboard.ui2.ToolbarButton
import app.preferences.KeyboardPreferences
import app.storage.CloseUtils
import browser.BrowserTile
import browser.keyboard.KeyboardHandler
import browserdi.BrowserComponent
import com.jalbedor.browser.presentation.screen.BrowserToolbarView
import com.jalbedor.browser.presentation.screen.BrowserWebView
import kotlinx.coroutines.MainScope

/**
 * The browser's graph for one keyboard: one presenter, one keyboard handler and one toolbar tile,
 * built on first use from the app component and the keyboard's components.
 */
class BrowserComponentImpl(
    private val appComponent: AppComponent,
    private val components: KeyboardComponent
) : BrowserComponent {

    private val context = appComponent.getContext()
    private val analytics by lazy { AnalyticsWrapper(appComponent.getLogger()) }
    private val styles by lazy { BrowserStyles(appComponent.getImageLoader(), context) }
    private val mainScope = MainScope()
    private val keyboardHandler by lazy {
        KeyboardHandler(
            components.viewsHandler,
            components.editor,
            KeyboardPreferences(CloseUtils.defaultSharedPreferences(context))
        )
    }
    /**
     * This is lazy so that it can read browserPopupLifecycleOwner, which is declared below. An
     * eager initialiser here would run before that property is set and pass null.
     */
    private val presenter by lazy {
        BrowserScreenPresenter(
            context, styles, components.viewsHandler, components.lifecycleOwner, components.keysHandler,
            browserPopupLifecycleOwner
        )
    }

    override val browserPopupLifecycleOwner = SubscriptionSet()

    override val browserToolbarButton: ToolbarButton by lazy {
        BrowserTile(
            keyboardHandler, components.editor, components.navigator, components.viewsHandler, context,
            analytics, components.lifecycleOwner
        )
    }

    override fun presenter(): BrowserScreenPresenter = presenter

    override fun getViewsHandler(): KeyboardViews = components.viewsHandler

    /**
     * The toolbar view and the web view get the same keyboardHandler the tile holds, so all three
     * act on one KeyboardHandler.
     */
    override fun inject(view: BrowserToolbarView) {
        view.keyboardHandler = keyboardHandler
    }

    override fun inject(view: BrowserWebView) {
        view.keyboardHandler = keyboardHandler
        view.mainScope = mainScope
        view.analytics = analytics
    }

    override fun inject(view: SearchDisclaimerView) {
        view.styles = styles
    }
}
