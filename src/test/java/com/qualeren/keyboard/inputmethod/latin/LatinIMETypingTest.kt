package com.qualeren.keyboard.inputmethod.latin

import android.app.Activity
import android.content.Context
import android.os.Binder
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import android.text.InputType
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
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
// The typing core alone: the plain Application stands in for the app's start-up.
@Config(application = android.app.Application::class)
class LatinIMETypingTest {

    /** The IME typing into a field of this test (the system would hand over its connection). */
    class FieldIme : LatinIME() {
        var connection: InputConnection? = null
        var editorInfo: EditorInfo? = null
        override fun getCurrentInputConnection(): InputConnection? = connection
        override fun getCurrentInputEditorInfo(): EditorInfo? = editorInfo
    }

    private lateinit var field: EditText
    private lateinit var keys: MainKeyboardView
    private lateinit var strip: SuggestionStripView
    private var action = -1

    /** Shows the keyboard for a single-line field whose enter key sends. */
    private fun startTyping() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        field = EditText(activity).apply {
            inputType = InputType.TYPE_CLASS_TEXT
            imeOptions = EditorInfo.IME_ACTION_SEND
        }
        activity.setContentView(field)
        field.setOnEditorActionListener { _, actionId, _ -> action = actionId; true }

        val ime = Robolectric.buildService(FieldIme::class.java).create().get()
        val editorInfo = EditorInfo()
        ime.connection = field.onCreateInputConnection(editorInfo)
        ime.editorInfo = editorInfo
        // The input view holds the strip and the keys under the ids the IME looks up.
        val inputView = LinearLayout(ime).apply { orientation = LinearLayout.VERTICAL }
        strip = SuggestionStripView(ime, null)
        keys = MainKeyboardView(ime, null).apply { id = R.id.keyboard_view }
        inputView.addView(strip, LinearLayout.LayoutParams(-1, 100))
        inputView.addView(FrameLayout(ime).apply { addView(keys) })
        ime.setInputView(inputView)
        // The system hands the IME window its token before showing it.
        ReflectionHelpers.callInstanceMethod<Any>(ime.window, "setToken", ClassParameter.from(IBinder::class.java, Binder()))
        ime.window.show()
        shadowOf(Looper.getMainLooper()).idle()
        ime.onStartInputView(editorInfo, false)
    }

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
}
