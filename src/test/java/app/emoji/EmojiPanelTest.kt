package app.emoji

import android.app.Activity
import android.inputmethodservice.InputMethodService
import android.os.Binder
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import android.widget.TextView
import com.calsara.keyboard.CalsaraIME
import com.jalbedor.keyboard.R
import com.qualeren.keyboard.inputmethod.keyboard.MainKeyboardView
import keystore.AndroidKeyStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(RobolectricTestRunner::class)
// Its own sandbox (a key no class has): the app initialises once per process.
@Config(sdk = [35], instrumentedPackages = ["sandbox.EmojiPanelTest"])
/** Job 19: the keyboard's emoji key opens the emoji panel on its first category; a tapped emoji goes into the field. */
class EmojiPanelTest {

    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Lets the main looper and the app's background work run until [found] gives a view (5 s at most). */
    private fun <T> waitFor(found: () -> T?): T? {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            found()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun theEmojiKeyOpensThePanelAndATappedEmojiIsTyped() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val field = EditText(activity)
        activity.setContentView(field)
        val ime = Robolectric.buildService(CalsaraIME::class.java).create().get()
        val editorInfo = EditorInfo().apply { packageName = activity.packageName }
        ReflectionHelpers.callInstanceMethod<Any>(
            InputMethodService::class.java, ime, "doStartInput",
            ClassParameter.from(InputConnection::class.java, field.onCreateInputConnection(editorInfo)),
            ClassParameter.from(EditorInfo::class.java, editorInfo),
            ClassParameter.from(Boolean::class.javaPrimitiveType, false)
        )
        val inputView = ime.onCreateInputView()
        ime.setInputView(inputView)
        ReflectionHelpers.callInstanceMethod<Any>(ime.window, "setToken", ClassParameter.from(IBinder::class.java, Binder()))
        ime.showWindow(true)
        ime.onStartInputView(editorInfo, false)
        shadowOf(Looper.getMainLooper()).idle()

        // The user taps the emoji key (code -11) on the keys.
        val keys = inputView.findViewById<MainKeyboardView>(R.id.keyboard_view)!!
        val key = keys.keyboard.keys.first { it.codes[0] == -11 }
        val x = (key.x + key.width / 2 + keys.paddingLeft).toFloat()
        val y = (key.y + key.height / 2 + keys.paddingTop).toFloat()
        val time = SystemClock.uptimeMillis()
        keys.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        keys.onTouchEvent(MotionEvent.obtain(time, time + 40, MotionEvent.ACTION_UP, x, y, 0))

        // The panel shows the first category's emojis; tapping one types it.
        val root = ime.window.window!!.decorView
        val emoji = waitFor { views(root).firstOrNull { (it as? TextView)?.text?.toString() == "😀" && it.isShown } }
        assertNotNull("no emoji shown", emoji)
        emoji!!.performClick()
        waitFor { field.text.toString().takeIf { it.isNotEmpty() } }
        assertEquals("😀", field.text.toString())
    }

    companion object {
        /** The device's key store, which the app's encrypted preferences need (the host installs it). */
        @JvmStatic
        @BeforeClass
        fun device() {
            AndroidKeyStoreProvider.install()
        }
    }
}
