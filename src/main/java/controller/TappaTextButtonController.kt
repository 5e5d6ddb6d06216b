/*
 * Ties a toolbar button to the assistant chat. Construction registers the button with the
 * lifecycle registry. A tap logs a button event and pushes a new GarmeRiaScreen built from the
 * injected dependencies, and hiding resets the navigator when that screen is on top. The other
 * lifecycle callbacks do nothing.
 */
package controller

import analytics.AnalyticsEvent
import analytics.AnalyticsScreen
import android.content.Context
import app.analytics.wrapper.AnalyticsWrapper
import app.chat.ChatViewModel
import app.chat.GarmeRiaScreen
import app.keyboard.ui2.KeyboardEditor
import app.keyboard.ui2.KeyboardLifecycle
import app.keyboard.ui2.KeyboardViews
import app.keyboard.ui2.LifecycleObserverRegistry
import app.keyboard.ui2.Navigator
import app.keyboard.ui2.ToolbarButton
import app.util.LinkOpener
import com.jalbedor.keyboard.R
import keyboard.expand.ExpandButtonColors
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The toolbar's assistant button (GarmeRiaButtonAdapter makes it): a tap opens the assistant's
 * chat screen over the keys; when the keyboard goes away an open chat screen is closed.
 */
class TappaTextButtonController(
    private val navigator: Navigator,
    private val viewsHandler: KeyboardViews,
    private val chatViewModel: ChatViewModel,
    private val dispatcher: CoroutineDispatcher,
    private val editor: KeyboardEditor,
    private val linkOpener: LinkOpener,
    private val expandButtonColors: ExpandButtonColors,
    private val appContext: Context,
    private val analyticsTracker: AnalyticsWrapper,
    lifecycleOwner: LifecycleObserverRegistry,
) : ToolbarButton(), KeyboardLifecycle {

    init {
        setVisibility(R.drawable.mocha_toolbar_assistant)
        setBadgeCount(R.string.jalbedor_text_title)
        // Registers this button for the KeyboardLifecycle callbacks below, onHide among them.
        lifecycleOwner.addLifecycleObserver(this)
    }

    /**
     * Each tap builds a fresh screen around the same shared chatViewModel and editor, and the tap
     * is logged before navigating.
     */
    override fun onAction() {
        analyticsTracker.analytics.logEvent(AnalyticsEvent.buttonTapped("openai", AnalyticsScreen.TOOLBAR))
        navigator.navigateTo(
            GarmeRiaScreen(
                dispatcher, linkOpener, navigator, viewsHandler, chatViewModel, editor,
                expandButtonColors, appContext,
            )
        )
    }

    /**
     * Resets only when the chat screen is the current page, so any other page the navigator shows
     * stays when the keyboard hides.
     */
    override fun onHide() {
        if (navigator.currentPage() is GarmeRiaScreen) {
            navigator.reset()
        }
    }

    override fun onResume() {}

    override fun onPause() {}

    override fun onStart() {}

    override fun onStop() {}

    override fun onDestroy() {}

    override fun onRefresh() {}
}
