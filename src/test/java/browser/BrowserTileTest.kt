package browser

import android.os.Looper
import android.webkit.WebView
import browser.keyboard.JavaScriptBridge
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StandInServers

/**
 * The private browser inside the keyboard: the toolbar's Browser button (in the overflow
 * grid) opens the client config's search page in the keys' place; a tap on a page field grows the
 * page, brings the keys to its front, and what they type goes to the page's script
 * (WebInputConnection).
 */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox (a key no class has): the app initialises once per process.
@Config(sdk = [35], instrumentedPackages = ["sandbox.BrowserTileTest"])
class BrowserTileTest {

    @Test
    fun theBrowserButtonOpensTheConfiguredSearchPageAndTypesIntoItsFields() {
        val app = RuntimeEnvironment.getApplication()
        Device.enableKeyboard(app)
        Device.online(app)
        // The client config comes with the start's sync (the content, such as the sticker pack, may come later).
        assertNotNull("no synced search page", Device.waitFor { MochaSdk.Config().ikbSearchUrlFormat })
        val field = Device.field()
        val ime = Device.startKeyboard(field)
        val root = Device.window(ime)

        // The user opens the overflow grid and taps Browser (its last tile, listed even while a panel's tile before
        // it is not ready yet: Stickers before the sync brings a pack).
        Device.tap(root, "More")
        Device.tap(root, "Browser", clickable = true)
        val page = Device.waitFor { Device.views(root).filterIsInstance<WebView>().firstOrNull { it.isShown } }
        assertNotNull("no page shown", page)
        val web = shadowOf(page)
        // The stand-in sync data's ikb_search_url_format, its %suggestion% left empty.
        assertEquals("http://127.0.0.1:8790/browser/search?q=", web.lastLoadedUrl)

        // The user taps the page's search field (its script calls the bridge), the page grows, and the user types "hi"
        // on the keys that came to its front.
        (web.getJavascriptInterface("JSBridge") as JavaScriptBridge).beginInput()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Device.type(ime, "hi")
        // The page's field gets the word (the composing "h" retyped as "hi"); the app's field gets nothing.
        assertEquals("onBackspaceClicked();onTextAdded(\"hi\");", web.lastEvaluatedJavascript)
        assertEquals("", field.text.toString())
    }

    companion object {
        private lateinit var servers: StandInServers

        /** The device's key store, and the app's servers on this machine with the stand-in sync data. */
        @JvmStatic @BeforeClass fun device() { AndroidKeyStoreProvider.install(); servers = StandInServers(8790, File("stubs/server/sync")) }

        @JvmStatic @AfterClass fun stop() = servers.stop()
    }
}
