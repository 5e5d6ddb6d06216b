/*
 * Turns the keyboard's input into one analytics event per typing session. onTextTyped and
 * recordEvent apply actions to the SessionManager's current session, and endSession or onStop asks
 * it to end the session. The manager reports the ended session with its reason through onSubmit,
 * which is wired to submit. submit builds the event and logs it through analytics.
 */
package app.analytics

import analytics.AnalyticsBackend
import analytics.AnalyticsEvent
import app.keyboard.ui2.KeyboardLifecycle
import com.qualeren.keyboard.inputmethod.latin.settings.Settings
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValues

/**
 * Follows the keyboard's typing sessions: text typed and events counted go into the current
 * [TypingSession]; when the keyboard closes (its input view stops, or the keyboard ends the session
 * for another [SessionManager.SessionEndReason]) the session is logged as a "typing_session" event together with
 * the keyboard settings in force.
 */
internal class TypingSessionTracker(
    private val analytics: AnalyticsBackend,
    private val settings: () -> SettingsValues? = { Settings.getInstance().current }
) : KeyboardLifecycle {
    // onSubmit is set while the manager is built, so each session the manager later ends goes to
    // submit.
    val sessionManager = SessionManager().also { it.onSubmit = ::submit }

    fun onTextTyped(text: CharSequence) {
        // Each typed text is two separate actions on the session, the text first and then
        // TypingCountIncrement.
        sessionManager.withSession(SetTextAction(text))
        sessionManager.withSession(TypingCountIncrement)
    }

    fun recordEvent(name: String) {
        sessionManager.withSession(RecordEventAction(name))
    }

    fun endSession(reason: SessionManager.SessionEndReason) {
        sessionManager.endSession(reason)
    }

    private fun submit(reason: SessionManager.SessionEndReason, session: TypingSession) {
        val event = AnalyticsEvent("typing_session", 1)
        event.putString("end_reason", reason.name.lowercase())
        // The duration runs from the start to the last update, not to the moment the session
        // ended: a start of 1000 and a last update of 4500 give a duration_ms of 3500. putLong and
        // putInt take the value first and the key second, unlike putString.
        event.putLong(session.lastUpdateTime - session.startTime, "duration_ms")
        event.putInt(session.text.length, "text_length")
        event.putInt(session.weightedCount, "typing_count")
        // Each name in EMOJI_EVENT_NAMES is written with whatever count the session returns for
        // it.
        TypingSession.EMOJI_EVENT_NAMES.forEach { event.putInt(session.getEventCount(it), it) }
        // When settings() returns null, the event is still logged, only without the nine settings
        // fields.
        settings()?.let { values ->
            event.putString("auto_cap", AutoCapSetting[values].toString())
            event.putString("auto_correct", AutoCorrectSetting[values].toString())
            event.putString("block_offensive", BlockOffensiveSetting[values].toString())
            event.putString("double_space_period", DoubleSpacePeriodSetting[values].toString())
            event.putString("key_preview_popup", KeyPreviewPopupSetting[values].toString())
            event.putString("personalized_dicts", PersonalizedDictsSetting[values].toString())
            event.putString("sound_on", SoundOnSetting[values].toString())
            event.putString("suggestions_enabled", SuggestionsEnabledSetting[values].toString())
            event.putString("vibrate_on", VibrateOnSetting[values].toString())
        }
        analytics.logEvent(event)
    }

    // Of the lifecycle calls, only onStop ends the session, with KEYBOARD_CLOSE as its reason.
    override fun onStop() = endSession(SessionManager.SessionEndReason.KEYBOARD_CLOSE)
    override fun onResume() {}
    override fun onPause() {}
    override fun onStart() {}
    override fun onDestroy() {}
    override fun onRefresh() {}
    override fun onSuspend() {}
}
