package app.analytics

import analytics.AnalyticsBackend
import analytics.AnalyticsEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 41: a typing session is counted while the keyboard is used and logged once when it closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TypingSessionTrackerTest {
    private val logged = mutableListOf<AnalyticsEvent>()
    private val backend = object : AnalyticsBackend {
        override fun getProperty(key: String): String? = null
        override fun setUserProperty(key: String, value: String?) {}
        override fun logEvent(event: AnalyticsEvent) { logged += event }
        override fun logEventWithFlag(event: AnalyticsEvent, firstInteraction: Boolean) { logged += event }
        override fun setListener(listener: AnalyticsBackend.AnalyticsListener) {}
        override fun logError(t: Throwable) {}
    }

    @Test
    fun sessionIsLoggedWhenTheKeyboardCloses() {
        val tracker = TypingSessionTracker(backend) { null }
        OnTextTypedRef(tracker)("he")
        OnTextTypedRef(tracker)("hello")
        tracker.recordEvent("emoji_count")
        tracker.onHide()
        tracker.onHide()

        assertEquals(1, logged.size)
        val params = logged[0].params
        assertEquals("typing_session", logged[0].name)
        assertEquals("keyboard_close", params["end_reason"])
        assertEquals(5, params["text_length"])
        assertEquals(4, params["typing_count"])
        assertEquals(1, params["emoji_count"])
        assertTrue((params["duration_ms"] as Long) >= 0)
    }
}
