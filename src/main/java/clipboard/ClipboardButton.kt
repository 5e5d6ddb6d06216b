package clipboard

import analytics.AnalyticsBackend
import analytics.AnalyticsEvent
import analytics.AnalyticsScreen
import app.keyboard.ui2.KeyboardEditor
import app.keyboard.ui2.KeyboardLifecycle
import app.keyboard.ui2.LifecycleObserverRegistry
import app.keyboard.ui2.ToolbarButton
import com.jalbedor.keyboard.R

/**
 * The toolbar's clipboard button (KBToolbar.json "clipboard"): a tap pastes the clipboard's text
 * into the field. It is hidden while the clipboard holds no text, checked each time the keyboard
 * is shown.
 */
class ClipboardButton(
    private val editor: KeyboardEditor,
    lifecycleOwner: LifecycleObserverRegistry,
    private val logger: AnalyticsBackend
) : ToolbarButton() {

    init {
        setVisibility(R.drawable.mocha_toolbar_clipboard)
        setBadgeCount(R.string.mocha_toolbar_clipboard_label)
        label = "clipboard"
        lifecycleOwner.addLifecycleObserver(object : KeyboardLifecycle {
            override fun onResume() = refresh()
            override fun onPause() = Unit
            override fun onStart() = refresh()
            override fun onStop() = Unit
            override fun onDestroy() = lifecycleOwner.removeLifecycleObserver(this)
            override fun onRefresh() = refresh()
        })
    }

    private fun refresh() {
        val empty = editor.currentClipboardContent.isNullOrEmpty()
        if (hidden != empty) setHidden(empty)
    }

    override fun onAction() {
        logger.logEvent(AnalyticsEvent.buttonTapped(label, AnalyticsScreen.TOOLBAR))
        val text = editor.currentClipboardContent
        if (!text.isNullOrEmpty()) editor.appendText(text)
    }
}
