/*
 * Toolbar tile for the in-keyboard browser: it hides itself on resume and pause when the device
 * check fails, and a tap logs an event with the configured search URL format and navigates to a
 * fresh BrowserController. The controller gets two callbacks that enable and disable the tile, and
 * that enabled flag decides whether pausing on an unsupported device must tear the open browser
 * down.
 */
package browser

import analytics.AnalyticsEvent
import analytics.AnalyticsScreen
import android.content.Context
import app.analytics.wrapper.AnalyticsWrapper
import app.browser.screen.BrowserController
import app.keyboard.ui2.KeyboardEditor
import app.keyboard.ui2.KeyboardLifecycle
import app.keyboard.ui2.KeyboardViews
import app.keyboard.ui2.LifecycleObserverRegistry
import app.keyboard.ui2.Navigator
import app.keyboard.ui2.ToolbarButton
import browser.keyboard.KeyboardHandler
import com.qualeren.sdk.MochaSdk
import com.jalbedor.keyboard.R
import util.DeviceUtils

internal class BrowserTile(
    private val config: KeyboardHandler,
    private val view: KeyboardEditor,
    private val navigator: Navigator,
    private val pageLoader: KeyboardViews,
    private val context: Context,
    private val searchProvider: AnalyticsWrapper,
    lifecycleOwner: LifecycleObserverRegistry
) : ToolbarButton(),
    KeyboardLifecycle {

    init {
        setVisibility(R.drawable.mocha_jalbedor_browser_toolbar_button)
        setBadgeCount(R.string.jalbedor_browser_title)
        lifecycleOwner.addLifecycleObserver(observer = this)
    }

    override fun onResume() {
        setHidden(!DeviceUtils.isSupported(context = context))
    }

    override fun onPause() {
        // The reset runs only while enabled, and within this class only the controller's first
        // callback sets that; disabling the tile afterwards keeps a later pause from resetting
        // again.
        if (!DeviceUtils.isSupported(context)) {
            // Reset the open browser when it is no longer supported
            if (enabled) {
                config.resetKeyboard()
                navigator.reset()
                setEnabled(false)
            }
        }
        // Visibility is checked again after the reset, so the tile hides even when no browser was
        // open.
        setHidden(!DeviceUtils.isSupported(context = context))
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun onAction() {
        val searchUrl = MochaSdk.Config().ikbSearchUrlFormat.toString()
        val logEvent = AnalyticsEvent.buttonTapped("embw", AnalyticsScreen.TOOLBAR, searchUrl)
        searchProvider.analytics.logEvent(event = logEvent)

        val browserController = BrowserController(
            pageLoader,
            config,
            { setEnabled(true) },
            { setEnabled(false) },
            searchProvider,
            context
        )

        navigator.navigateTo(
            browserController
        )
    }

    override fun onHide() {
    }

    override fun onDestroy() {
    }

    override fun onRefresh() {
    }

    override fun onSuspend() {
    }
}
