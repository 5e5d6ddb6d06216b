package keyboardscope

import analytics.KeyboardAnalytics
import app.analytics.OnTextTypedRef
import app.analytics.TypingSessionTracker
import app.keyboard.setup.AppComponent
import app.keyboard.ui2.KeyboardComponent

/**
 * The keyboard's shared scope, built once by KeyboardComponentsFactory for the first keyboard
 * component: it follows that keyboard's typing sessions, text typed through the editor, the events
 * its analytics count (emoji typed) and the session end through the keyboard's lifecycle, and logs
 * them to the app's analytics.
 */
class KeyboardScopeComponent(
    val appComponent: AppComponent,
    val keyboardComponent: KeyboardComponent
) {
    internal val typingSessionTracker = TypingSessionTracker(appComponent.getLogger())

    init {
        keyboardComponent.lifecycleOwner.addLifecycleObserver(typingSessionTracker)
        keyboardComponent.editor.addOnInputConnectionTextChangedCallback(OnTextTypedRef(typingSessionTracker))
        (keyboardComponent.keyboardAnalytics as? KeyboardAnalytics)?.onCount = typingSessionTracker::recordEvent
    }
}
