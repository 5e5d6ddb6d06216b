/*
 * Drives the assist tooltip within the keyboard lifecycle. On construction it registers for resume
 * callbacks and text changes, and turns resume, hide and edits into LiveData signals. Sending a
 * prompt resets the stored tooltip state, reports the prompt's action to analytics and navigates
 * to a new screen view built for that prompt. It also exposes itself and the navigator as the text
 * source and router for click handlers.
 */
package assist

import analytics.AnalyticsEvent
import analytics.AnalyticsScreen
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.chat.GarmeRiaScreenView
import app.chat.TooltipViewModel
import app.keyboard.ui2.KeyboardEditor
import app.keyboard.ui2.KeyboardLifecycle
import app.keyboard.ui2.KeyboardViews
import app.keyboard.ui2.LifecycleObserverRegistry
import app.keyboard.ui2.Navigator
import app.repository.GarmeRiaTooltipsRepository
import app.toolbar.ToolbarBackground
import app.util.LinkOpener
import keyboard.expand.ExpandButtonColors
import kotlinx.coroutines.CoroutineDispatcher
import session.SessionTracker

internal class GarmeRiaTooltipPresenter(
    private val configStore: ToolbarBackground,
    @JvmField val sessionTracker: SessionTracker,
    private val inputHandler: ExpandButtonColors,
    private val callbackRegistry: LifecycleObserverRegistry,
    private val lifecycleRegistry: KeyboardEditor,
    private val textSession: KeyboardViews,
    private val router: Navigator,
    private val editorController: LinkOpener,
    private val garmeRiaTooltipScreenViewModel: TooltipViewModel,
    private val repository: GarmeRiaTooltipsRepository,
    private val context: Context,
    private val mainDispatcher: CoroutineDispatcher,
) : KeyboardLifecycle {

    /**
     * These are signal-only events carrying Unit. postValue lets them be raised from any thread,
     * and several posts before the main thread runs are delivered only once.
     */
    private val shownEvent = MutableLiveData<Unit>()
    private val dismissEvent = MutableLiveData<Unit>()
    private val textChangedEvent = MutableLiveData<Unit>()
    /**
     * Ignores the new text itself; each edit only posts the text-changed signal.
     */
    val changeListener = { _: CharSequence -> textChangedEvent.postValue(Unit) }

    init {
        callbackRegistry.addOnResumeCallback(this)
        lifecycleRegistry.addTextChangedListener(changeListener)
    }

    override fun onResume() {
        shownEvent.postValue(Unit)
    }

    override fun onHide() {
        dismissEvent.postValue(Unit)
    }

    /**
     * The remaining lifecycle callbacks do nothing here; only resume and hide produce signals.
     */
    override fun onSuspend() {
    }

    override fun onPause() {
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun onDestroy() {
    }

    override fun onRefresh() {
    }

    /** The text of the app's field, which the tooltip's actions work on. */
    fun currentText(): CharSequence = lifecycleRegistry.text

    /** The tooltip's text source (its currentText) and prompt sending, as the spell-check click names them. */
    val textController: GarmeRiaTooltipPresenter get() = this

    /**
     * Same as sendPrompt, under the use-case name that callers reach through textController.
     */
    fun sendPromptUseCase(prompt: AssistPrompt) = sendPrompt(prompt)

    /** The same text source and the page navigator, as fields for the tooltip's Java click handlers. */
    @JvmField
    val textSource: GarmeRiaTooltipPresenter = this

    @JvmField
    val navigator: Navigator = router

    fun sendPrompt(prompt: AssistPrompt) {
        // The tooltip state is cleared first, before tracking and navigation.
        repository.tooltipState.reset()
        // Track the prompt action, tagged with the stored topic as session id when present
        val event = AnalyticsEvent.create(prompt.action, AnalyticsScreen.JALBEDOR_TEXT_TOOLTIP)
        // The preference is read with a null default, so when no topic is stored the event goes
        // out without a session id.
        val topicId = sessionTracker.settings.preferences.getString("topic_id", null)
        if (topicId != null) {
            event.putParam("session_id", topicId)
        }
        sessionTracker.analytics.track(event)
        // A fresh screen view carrying the prompt is built on every call, so each send pushes a
        // new page.
        var buttonTapped: GarmeRiaScreenView = GarmeRiaScreenView(
            mainDispatcher,
            editorController,
            textSession,
            garmeRiaTooltipScreenViewModel,
            inputHandler,
            context, prompt,
            sessionTracker
        )
        router.navigateTo(buttonTapped)
    }
}
