/*
 * Toolbar handler that shows and dismisses the in-keyboard browser screen. Construction inflates
 * the browser layout and starts loading the SDK search URL, or a fixed default when that is null.
 * onRelease puts that view on screen, logs a screen-shown analytics event and calls the show
 * callback. onPress resets the keyboard, removes the screen, drops the binding and calls the
 * dismiss callback. After onPress the binding is null, so a later onRelease shows no view but
 * still logs the event and calls onShow.
 */
package app.browser.screen

import android.content.Context
import app.keyboard.ui2.KeyboardViews
import app.keyboard.ui2.ToolbarHandler
import analytics.AnalyticsScreen
import app.analytics.wrapper.AnalyticsWrapper
import browser.keyboard.KeyboardHandler
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaJalbedorBrowserViewBinding
import com.qualeren.sdk.MochaSdk
import com.jalbedor.keyboard.R
import events.AnalyticsEventBuilder
import util.DeviceUtils

internal class BrowserController(
    private val viewsHandler: KeyboardViews,
    private val keyboardHandler: KeyboardHandler,
    private val onShow: () -> Unit,
    private val onDismiss: () -> Unit,
    private val analytics: AnalyticsWrapper,
    context: Context
) : ToolbarHandler {

    /**
     * No analytics screen is reported here; onRelease logs the browser screen event itself.
     */
    override val analyticsScreen: AnalyticsScreen? get() = null

    private var binding: MochaJalbedorBrowserViewBinding? = null

    init {
        val inflater = DeviceUtils.layoutInflater(context)
        // The layout is inflated without a parent, so its root is attached only when onRelease
        // passes it to viewsHandler.showScreen.
        binding = MochaJalbedorBrowserViewBinding.bind(inflater.inflate(R.layout.mocha_jalbedor_browser_view, null, false))
        binding?.webView?.loadUrl(
            MochaSdk.Config().ikbSearchUrlFormat ?: "https://www.google.com/"
        )
    }

    override fun onRelease() {
        binding?.let { viewsHandler.showScreen(it.root) }
        val webBrowserUrl = MochaSdk.Config().ikbSearchUrlFormat ?: "https://www.google.com/"
        val screen = AnalyticsScreen.BROWSER
        // The event carries the browser screen's name, its type only when non-null, and in "extra"
        // the URL resolved with the same fallback as the initial load.
        val bundle = AnalyticsEventBuilder.createEvent(screen, "screen", "ui_screen_shown", 4)
        bundle.putString("name", screen.screenName)
        screen.screenType?.let { bundle.putString("type", it) }
        bundle.putString("extra", webBrowserUrl)
        analytics.analytics.logEvent(bundle)
        onShow.invoke() // the constructor's callback, not ToolbarHandler.onShow
    }

    override fun onPress() {
        keyboardHandler.resetKeyboard()
        viewsHandler.removeScreen()
        binding = null
        onDismiss()
    }
}
