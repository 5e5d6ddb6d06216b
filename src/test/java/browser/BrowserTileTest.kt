package browser

import android.app.Activity
import android.inputmethodservice.InputMethodService
import android.os.Binder
import android.os.IBinder
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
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
 * grid) opens the client config's search page over the keys, with the bridge its page script calls
 * (typing into a page field: WebInputConnectionTest).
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
    fun theBrowserButtonOpensTheConfiguredSearchPage() {
        val app = RuntimeEnvironment.getApplication()
        Device.enableKeyboard(app)
        Device.online(app)
        // The client config comes with the start's sync.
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

        // The user opens the overflow grid and scrolls to its end, where the Browser tile is; while the tile is not
        // there yet (the keyboard is still starting), the user closes the grid and opens it again.
        var browser: View? = null
        for (attempt in 1..10) {
            waitFor { shown("More") }!!.performClick()
            val grid = generateSequence(waitFor { shown("Assistant") } as View?) { it.parent as? View }.first { it is RecyclerView } as RecyclerView
            grid.scrollToPosition(grid.adapter!!.itemCount - 1)
            repeat(40) { if (browser == null) { shadowOf(Looper.getMainLooper()).idle(); browser = shown("Browser"); Thread.sleep(50) } }
            if (browser != null) break
            shown("Keyboard")?.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertNotNull("no Browser button: ${views(root).filter { it.isShown }.mapNotNull { it.contentDescription }}", browser)
        browser!!.performClick()
        val page = waitFor { views(root).filterIsInstance<WebView>().firstOrNull { it.isShown } }
        assertNotNull("no page shown", page)
        val web = shadowOf(page)
        // The stand-in sync data's ikb_search_url_format, its %suggestion% left empty.
        assertEquals("http://127.0.0.1:8790/browser/search?q=", web.lastLoadedUrl)

        // The page's script reaches the keyboard through its bridge (a tap on a page field: beginInput).
        assertNotNull(web.getJavascriptInterface("JSBridge") as? JavaScriptBridge)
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
