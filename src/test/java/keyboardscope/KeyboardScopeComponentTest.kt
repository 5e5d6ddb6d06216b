package keyboardscope

import analytics.AnalyticsBackend
import analytics.AnalyticsEvent
import android.os.Looper
import app.bootstrap.AnalyticsProvider
import com.calsara.keyboard.Device
import keystore.AndroidKeyStoreProvider
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 41: typing in the app's keyboard is one typing session, logged to the app's analytics when
 * the keyboard closes, with the emoji typed from the panel. Own sandbox (instrumentedPackages): the app initialises once per process.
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
        val ime = Device.startKeyboard(Device.field())
        Device.type(ime, "hi")
        Device.tapKey(ime, -11) // the emoji key, then an emoji of the panel
        Device.tap(Device.window(ime), "😀")
        ime.onFinishInputView(false)
        shadowOf(Looper.getMainLooper()).idle()

        val session = events.single { it.name == "typing_session" }.params
        assertEquals(session.toString(), "keyboard_close", session["end_reason"])
        assertEquals(session.toString(), 2, session["text_length"])
        assertEquals(session.toString(), 1, session["emoji_count"])
    }
}
