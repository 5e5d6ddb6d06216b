package keyboardscope

import analytics.AnalyticsBackend
import analytics.AnalyticsEvent
import android.app.Activity
import android.inputmethodservice.InputMethodService
import android.os.Binder
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import app.bootstrap.AnalyticsProvider
import com.calsara.keyboard.CalsaraIME
import com.jalbedor.keyboard.R
import com.qualeren.keyboard.inputmethod.keyboard.MainKeyboardView
import keystore.AndroidKeyStoreProvider
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * Job 41: typing in the app's keyboard is one typing session, logged to the app's analytics when
 * the keyboard closes. Own sandbox (instrumentedPackages): the app initialises once per process.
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
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val field = EditText(activity).also { activity.setContentView(it) }
        val ime = Robolectric.buildService(CalsaraIME::class.java).create().get()
        val events = mutableListOf<AnalyticsEvent>()
        AnalyticsProvider.getAnalytics().setListener(object : AnalyticsBackend.AnalyticsListener {
            override fun onEvent(event: AnalyticsEvent) { events += event }
            override fun onUserProperty(key: String?, value: String?) {}
            override fun onError(throwable: Throwable) {}
        })
        val info = EditorInfo().apply { packageName = activity.packageName }
        ReflectionHelpers.callInstanceMethod<Any>(
            InputMethodService::class.java, ime, "doStartInput",
            ClassParameter.from(InputConnection::class.java, field.onCreateInputConnection(info)),
            ClassParameter.from(EditorInfo::class.java, info),
            ClassParameter.from(Boolean::class.javaPrimitiveType, false)
        )
        val input = ime.onCreateInputView()
        ime.setInputView(input)
        ReflectionHelpers.callInstanceMethod<Any>(ime.window, "setToken", ClassParameter.from(IBinder::class.java, Binder()))
        ime.window.show()
        ime.onStartInputView(info, false)
        shadowOf(Looper.getMainLooper()).idle()

        val keys = input.findViewById<MainKeyboardView>(R.id.keyboard_view)!!
        for (c in "hi") {
            val key = keys.keyboard.keys.first { it.codes[0] == c.code }
            val x = (key.x + key.width / 2 + keys.paddingLeft).toFloat()
            val y = (key.y + key.height / 2 + keys.paddingTop).toFloat()
            val time = SystemClock.uptimeMillis()
            keys.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
            keys.onTouchEvent(MotionEvent.obtain(time, time + 40, MotionEvent.ACTION_UP, x, y, 0))
            shadowOf(Looper.getMainLooper()).idle()
        }
        ime.onFinishInputView(false)
        shadowOf(Looper.getMainLooper()).idle()

        val session = events.single { it.name == "typing_session" }.params
        assertEquals(session.toString(), "keyboard_close", session["end_reason"])
        assertEquals(session.toString(), 2, session["text_length"])
    }
}
