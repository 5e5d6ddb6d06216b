package keyboardscope

import analytics.AnalyticsBackend
import analytics.AnalyticsEvent
import app.bootstrap.AnalyticsProvider
import com.calsara.keyboard.Device
import keystore.AndroidKeyStoreProvider
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Typing in the app's keyboard is one typing session, logged to the app's analytics when
 * the keyboard closes, with the emoji typed from the panel; the keyboard's next start is a session of its own. Own sandbox (instrumentedPackages): the app initialises once per process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], instrumentedPackages = ["sandbox.KeyboardScopeComponentTest"])
class KeyboardScopeComponentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun device() = AndroidKeyStoreProvider.install()
    }

    @Test
    fun typingIsLoggedAsASessionWhenTheKeyboardCloses() {
        val events = mutableListOf<AnalyticsEvent>()
        AnalyticsProvider.getAnalytics().setListener(object : AnalyticsBackend.AnalyticsListener {
            override fun onEvent(event: AnalyticsEvent) { events += event }
            override fun onUserProperty(key: String?, value: String?) {}
            override fun onError(throwable: Throwable) {}
        })
        val field = Device.field()
        val ime = Device.startKeyboard(field)
        Device.type(ime, "hi")
        Device.tapKey(ime, -11) // the emoji key, then an emoji of the panel
        Device.tap(Device.window(ime), "😀")
        Device.until { field.text.endsWith("😀") }
        Device.hideKeyboard(ime, field)
        // The next field: the system starts input on the same keyboard again.
        val next = Device.field()
        Device.type(Device.startKeyboard(next), "ok")
        Device.hideKeyboard(ime, next)

        val sessions = events.filter { it.name == "typing_session" }.map { it.params }
        assertEquals(sessions.toString(), 2, sessions.size)
        assertEquals(sessions.toString(), "keyboard_close", sessions[0]["end_reason"])
        assertEquals(sessions.toString(), 4, sessions[0]["text_length"]) // "hi😀"
        assertEquals(sessions.toString(), 1, sessions[0]["emoji_count"])
        assertEquals(sessions.toString(), 2, sessions[1]["text_length"])
        assertEquals(sessions.toString(), 0, sessions[1]["emoji_count"])
    }
}
