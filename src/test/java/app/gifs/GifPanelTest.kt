package app.gifs

import android.app.Activity
import android.inputmethodservice.InputMethodService
import android.os.Binder
import android.os.IBinder
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import androidx.core.view.inputmethod.EditorInfoCompat
import com.calsara.keyboard.CalsaraIME
import com.calsara.keyboard.Device
import com.qualeren.keyboard.utils.PlaceholderImageView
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
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
// Its own sandbox (a key no class has): the app initialises once per process.
@Config(sdk = [35], instrumentedPackages = ["sandbox.GifPanelTest"])
/**
 * Job 20: in a chat field that takes GIFs, the toolbar's GIF button (in the overflow grid) opens the GIF panel with the
 * GIF service's featured GIFs (the stand-in Tenor API on the servers setting); a tapped GIF is sent and its share is
 * registered with the GIF service.
 */
class GifPanelTest {

    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Lets the main looper and the app's background work run until [found] gives a result (10 s at most). */
    private fun <T> waitFor(found: () -> T?): T? {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            found()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun theGifButtonOpensFeaturedGifsAndATappedGifIsShared() {
        Device.online(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val field = EditText(activity)
        activity.setContentView(field)
        val ime = Robolectric.buildService(CalsaraIME::class.java).create().get()
        val editorInfo = EditorInfo().apply { packageName = activity.packageName }
        val connection = field.onCreateInputConnection(editorInfo)
        EditorInfoCompat.setContentMimeTypes(editorInfo, arrayOf("image/gif", "image/png")) // a chat field
        ReflectionHelpers.callInstanceMethod<Any>(
            InputMethodService::class.java, ime, "doStartInput",
            ClassParameter.from(InputConnection::class.java, connection),
            ClassParameter.from(EditorInfo::class.java, editorInfo),
            ClassParameter.from(Boolean::class.javaPrimitiveType, false)
        )
        ime.setInputView(ime.onCreateInputView())
        ReflectionHelpers.callInstanceMethod<Any>(ime.window, "setToken", ClassParameter.from(IBinder::class.java, Binder()))
        ime.showWindow(true)
        val root = ime.window.window!!.decorView
        fun shown(name: String) = views(root).firstOrNull { it.isShown && it.contentDescription?.toString() == name }

        // The user opens the toolbar's overflow and taps GIFs once the button is there.
        waitFor { shown("More") }!!.performClick()
        val label = waitFor { views(root).firstOrNull { it.isShown && it.isClickable && it.contentDescription?.toString() == "GIFs" } }
        assertNotNull("no GIFs button", label)
        label!!.performClick()

        val gif = waitFor { views(root).firstOrNull { it is PlaceholderImageView && it.isShown && it.hasOnClickListeners() } }
        assertNotNull("no GIF shown", gif)
        gif!!.performClick()
        waitFor { servers.tenor.shares.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("1"), servers.tenor.shares.toList())
    }

    companion object {
        private lateinit var servers: StandInServers

        /** The device's key store, and the app's servers on this machine (the servers setting). */
        @JvmStatic
        @BeforeClass
        fun device() {
            AndroidKeyStoreProvider.install()
            servers = StandInServers(8790, Files.createTempDirectory("gifs").toFile())
        }

        @JvmStatic
        @AfterClass
        fun stop() = servers.stop()
    }
}
