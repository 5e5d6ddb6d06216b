package browser

import android.app.Activity
import android.inputmethodservice.InputMethodService
import android.inputmethodservice.KeyboardView
import android.os.Binder
import android.os.IBinder
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.webkit.WebView
import android.widget.EditText
import browser.keyboard.JavaScriptBridge
import com.calsara.keyboard.CalsaraIME
import com.calsara.keyboard.Device
import com.qualeren.sdk.MochaSdk
import java.io.File
import java.time.Duration
import keystore.AndroidKeyStoreProvider
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import server.StandInServers

/**
 * Job 24, the private browser inside the keyboard: the toolbar's Browser button (in the overflow
 * grid) opens the client config's search page in the keys' place; a tap on a page field grows the
 * page, brings the keys to its front, and what they type goes to the page's script
 * (WebInputConnection).
 */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox (a key no class has): the app initialises once per process.
@Config(sdk = [35], instrumentedPackages = ["sandbox.BrowserTileTest"])
class BrowserTileTest {

    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Lets the main looper and the app's background work run until [found] gives a result (30 s at most). */
    private fun <T> waitFor(found: () -> T?): T? {
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idle()
            found()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun theBrowserButtonOpensTheConfiguredSearchPageAndTypesIntoItsFields() {
        val app = RuntimeEnvironment.getApplication()
        Device.enableKeyboard(app)
        Device.online(app)
        // The client config comes with the start's sync (the content, such as the sticker pack, may come later).
        assertNotNull("no synced search page", waitFor { MochaSdk.Config().ikbSearchUrlFormat })
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val field = EditText(activity)
        activity.setContentView(field)
        val ime = Robolectric.buildService(CalsaraIME::class.java).create().get()
        val info = EditorInfo().apply { packageName = app.packageName }
        ReflectionHelpers.callInstanceMethod<Any>(
            InputMethodService::class.java, ime, "doStartInput",
            ClassParameter.from(InputConnection::class.java, field.onCreateInputConnection(info)),
            ClassParameter.from(EditorInfo::class.java, info),
            ClassParameter.from(Boolean::class.javaPrimitiveType, false)
        )
        ime.setInputView(ime.onCreateInputView())
        ReflectionHelpers.callInstanceMethod<Any>(ime.window, "setToken", ClassParameter.from(IBinder::class.java, Binder()))
        // The system asks the keyboard to show its input: onStartInputView runs.
        ReflectionHelpers.callInstanceMethod<Any>(InputMethodService::class.java, ime, "dispatchOnShowInputRequested",
            ClassParameter.from(Int::class.javaPrimitiveType, 0), ClassParameter.from(Boolean::class.javaPrimitiveType, false))
        ime.showWindow(true)
        val root = ime.window.window!!.decorView
        fun shown(name: String) = views(root).firstOrNull { it.isShown && it.isClickable && it.contentDescription?.toString() == name }

        // The user opens the overflow grid and taps Browser (its last tile, listed even while a panel's tile before
        // it is not ready yet: Stickers before the sync brings a pack).
        waitFor { shown("More") }!!.performClick()
        val browser = waitFor { shown("Browser") }
        assertNotNull("no Browser button: ${views(root).filter { it.isShown }.mapNotNull { it.contentDescription }}", browser)
        browser!!.performClick()
        val page = waitFor { views(root).filterIsInstance<WebView>().firstOrNull { it.isShown } }
        assertNotNull("no page shown", page)
        val web = shadowOf(page)
        // The stand-in sync data's ikb_search_url_format, its %suggestion% left empty.
        assertEquals("http://127.0.0.1:8790/browser/search?q=", web.lastLoadedUrl)

        // The user taps the page's search field (its script calls the bridge), the page grows, and the user types "hi"
        // on the keys that came to its front.
        (web.getJavascriptInterface("JSBridge") as JavaScriptBridge).beginInput()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val keys = views(root).filterIsInstance<KeyboardView>().first { it.isShown }
        for (label in listOf("h", "i")) {
            val key = keys.keyboard.keys.first { it.label?.toString() == label }
            val x = key.x + key.width / 2f
            val y = key.y + key.height / 2f
            keys.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
            keys.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0))
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The page's field gets the word (the composing "h" retyped as "hi"); the app's field gets nothing.
        assertEquals("onBackspaceClicked();onTextAdded(\"hi\");", web.lastEvaluatedJavascript)
        assertEquals("", field.text.toString())
    }

    companion object {
        private lateinit var servers: StandInServers

        /** The device's key store, and the app's servers on this machine with the stand-in sync data. */
        @JvmStatic
        @BeforeClass
        fun device() {
            AndroidKeyStoreProvider.install()
            servers = StandInServers(8790, File("stubs/server/sync"))
        }

        @JvmStatic
        @AfterClass
        fun stop() = servers.stop()
    }
}
