package com.qualeren.keyboard.inputmethod.latin

import keystore.AndroidKeyStoreProvider
import org.junit.BeforeClass
import android.app.Activity
import android.content.Context
import android.os.Binder
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import android.text.InputType
import android.inputmethodservice.InputMethodService
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import com.calsara.keyboard.CalsaraIME
import com.jalbedor.keyboard.R
import com.qualeren.keyboard.inputmethod.keyboard.MainKeyboardView
import com.qualeren.keyboard.inputmethod.latin.settings.Settings
import com.qualeren.keyboard.inputmethod.latin.suggestions.SuggestionStripView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(RobolectricTestRunner::class)
// Its own sandbox (a key no class has): the app initialises once per process.
@Config(sdk = [35], instrumentedPackages = ["sandbox.LatinIMETypingTest"])
class LatinIMETypingTest {

    private lateinit var field: EditText
    private lateinit var keys: MainKeyboardView
    private lateinit var strip: SuggestionStripView
    private var action = -1

    /** Starts the app's keyboard (CalsaraIME) for a single-line field whose enter key sends, as the system would. */
    private fun startTyping() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        field = EditText(activity).apply {
            inputType = InputType.TYPE_CLASS_TEXT
            imeOptions = EditorInfo.IME_ACTION_SEND
        }
        activity.setContentView(field)
        field.setOnEditorActionListener { _, actionId, _ -> action = actionId; true }

        val ime = Robolectric.buildService(CalsaraIME::class.java).create().get()
        val editorInfo = EditorInfo().apply { packageName = activity.packageName }
        val connection = field.onCreateInputConnection(editorInfo)
        ReflectionHelpers.callInstanceMethod<Any>(
            InputMethodService::class.java, ime, "doStartInput",
            ClassParameter.from(InputConnection::class.java, connection),
            ClassParameter.from(EditorInfo::class.java, editorInfo),
            ClassParameter.from(Boolean::class.javaPrimitiveType, false)
        )
        val inputView = ime.onCreateInputView()
        ime.setInputView(inputView)
        keys = inputView.findViewById<MainKeyboardView>(R.id.keyboard_view)!!
        strip = find(inputView)!!
        // The system hands the IME window its token before showing it.
        ReflectionHelpers.callInstanceMethod<Any>(ime.window, "setToken", ClassParameter.from(IBinder::class.java, Binder()))
        ime.window.show()
        ime.onStartInputView(editorInfo, false)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun find(v: View): SuggestionStripView? =
        v as? SuggestionStripView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }

    private fun tap(code: Int) {
        val key = keys.keyboard.keys.first { it.codes[0] == code }
        val x = (key.x + key.width / 2 + keys.paddingLeft).toFloat()
        val y = (key.y + key.height / 2 + keys.paddingTop).toFloat()
        val time = SystemClock.uptimeMillis()
        keys.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        keys.onTouchEvent(MotionEvent.obtain(time, time + 40, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun type(text: String) = text.forEach { tap(it.code) }

    private fun shownWords() = strip.shownSuggestions.map { it.word }

    @Test
    fun tapsOnTheKeysTypeIntoTheField() {
        startTyping()
        type("hi ")
        tap(-1)
        type("therex")
        tap(-5)
        tap(-3)
        tap('!'.code)
        tap(-3)
        tap('\n'.code)

        assertEquals("Hi There!", field.text.toString())
        assertEquals(EditorInfo.IME_ACTION_SEND, action)
    }

    @Test
    fun aMistypedWordIsCorrectedOrASuggestionPicked() {
        startTyping()
        type("i sent the mesage")
        assertTrue(shownWords().toString(), "message" in shownWords())
        type(" ")
        assertEquals("I sent the message ", field.text.toString())

        type("thnk")
        strip.getChildAt(shownWords().indexOf("thank")).performClick()
        assertEquals("I sent the message thank ", field.text.toString())
    }

    @Test
    fun theSettingsChangeWhatTypingDoes() {
        RuntimeEnvironment.getApplication().getSharedPreferences(Settings.PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putBoolean(Settings.PREF_AUTO_CAP, false)
            .putBoolean(Settings.PREF_AUTO_CORRECTION, false)
            .putString(Settings.PREF_KEYBOARD_SIZE, "xl")
            .commit()
        startTyping()
        type("i sent the mesage ")
        assertEquals("i sent the mesage ", field.text.toString())
        // Four rows of 52dp, a quarter taller.
        assertEquals(4 * 52 * keys.resources.displayMetrics.density * 1.25f, keys.keyboard.height.toFloat(), 2f)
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
