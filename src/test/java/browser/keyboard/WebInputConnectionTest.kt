package browser.keyboard

import android.app.Application
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import app.keyboard.ui2.KeyboardEditor
import app.keyboard.ui2.KeyboardViews
import app.preferences.KeyboardPreferences
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Typing into a page of the keyboard's browser: what the keyboard types through the web
 * view's input connection becomes the page script's calls, and the end of the page's input hands
 * the keyboard back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebInputConnectionTest {
    private val calls = mutableListOf<String>()

    /** Records the keyboard calls the browser makes (the keyboard service is not running here). */
    private inline fun <reified T> recorder(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            calls += method.name
            if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        } as T

    @Test
    fun typedTextReachesThePageField() {
        val context = RuntimeEnvironment.getApplication()
        val webView = WebView(context)
        val handler = KeyboardHandler(
            recorder<KeyboardViews>(),
            recorder<KeyboardEditor>(),
            KeyboardPreferences(context.getSharedPreferences("keyboard", 0))
        )
        val connection = WebInputConnection(webView, handler)
        val page = shadowOf(webView)

        connection.setComposingText("he", 1)
        assertEquals("onTextAdded(\"he\");", page.lastEvaluatedJavascript)
        // The composing word is retyped: the page drops the old letters first.
        connection.setComposingText("hey", 1)
        assertEquals("onBackspaceClicked();onBackspaceClicked();onTextAdded(\"hey\");", page.lastEvaluatedJavascript)
        connection.commitText("hey ", 1)
        assertEquals(
            "onBackspaceClicked();onBackspaceClicked();onBackspaceClicked();onTextAdded(\"hey \");",
            page.lastEvaluatedJavascript
        )
        connection.deleteSurroundingText(1, 0)
        assertEquals("onBackspaceClicked()", page.lastEvaluatedJavascript)
        connection.performEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals("onEnterClicked();", page.lastEvaluatedJavascript)

        // The page's input ended (JavaScriptBridge.endInput): disclaimer off, page in front of the
        // keys, typing back to the field the keyboard was opened for.
        handler.resetKeyboard()
        assertEquals(listOf("detachViewAboveKeyboard", "bringKeyboardAreaToFront", "undoMockInputConnection"), calls)
    }
}
