package com.qualeren.keyboard.inputmethod.latin.settings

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
@Config(sdk = [35], instrumentedPackages = ["sandbox.KeyboardSettingsScreenTest"])
class KeyboardSettingsScreenTest {

    private lateinit var window: View

    /** The user taps what shows this text or description (or its row). */
    private fun tap(name: String) {
        fun find(v: View): View? = if (v.visibility != View.VISIBLE) null
            else if ((v as? TextView)?.text?.toString() == name || v.contentDescription?.toString() == name) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // The toolbar's buttons come from its configuration, loaded off the main thread: wait for them as a person would.
        val until = System.currentTimeMillis() + 10_000
        var found = find(window)
        while (found == null && System.currentTimeMillis() < until) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
            found = find(window)
        }
        val view = found ?: error("no view \"$name\"")
        (generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable } ?: view).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun type(text: String) {
        val keys = window.findViewById<MainKeyboardView>(R.id.keyboard_view)!!
        for (c in text) {
            val key = keys.keyboard.keys.first { it.codes[0] == c.code }
            val x = (key.x + key.width / 2 + keys.paddingLeft).toFloat()
            val y = (key.y + key.height / 2 + keys.paddingTop).toFloat()
            val time = SystemClock.uptimeMillis()
            keys.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
            keys.onTouchEvent(MotionEvent.obtain(time, time + 40, MotionEvent.ACTION_UP, x, y, 0))
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun turningAutoCapitalisationOffInTheToolbarsSettingsChangesTyping() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val field = EditText(activity).also { activity.setContentView(it) }
        val ime = Robolectric.buildService(CalsaraIME::class.java).create().get()
        val info = EditorInfo().apply { packageName = activity.packageName }
        ReflectionHelpers.callInstanceMethod<Any>(
            InputMethodService::class.java, ime, "doStartInput",
            ClassParameter.from(InputConnection::class.java, field.onCreateInputConnection(info)),
            ClassParameter.from(EditorInfo::class.java, info),
            ClassParameter.from(Boolean::class.javaPrimitiveType, false)
        )
        ime.setInputView(ime.onCreateInputView())
        // The system gives the window its token and asks the keyboard to show its input.
        ReflectionHelpers.callInstanceMethod<Any>(ime.window, "setToken", ClassParameter.from(IBinder::class.java, Binder()))
        ReflectionHelpers.callInstanceMethod<Any>(
            InputMethodService::class.java, ime, "dispatchOnShowInputRequested",
            ClassParameter.from(Int::class.javaPrimitiveType, 0), ClassParameter.from(Boolean::class.javaPrimitiveType, false)
        )
        ime.showWindow(true)
        shadowOf(Looper.getMainLooper()).idle()
        window = ime.window.window!!.decorView

        tap("settings")
        tap("Preferences")
        tap("Auto-capitalisation")
        tap("settings") // the toolbar's back button of the sub-page
        tap("Languages") // the main list is back
        tap("Keyboard") // the switcher closes the page: the keys are back
        type("hi")

        assertEquals("hi", field.text.toString())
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
