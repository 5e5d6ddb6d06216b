package search.keyboard

import android.app.Activity
import android.inputmethodservice.InputMethodService
import android.os.Binder
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import android.text.InputType
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import android.widget.TextView
import com.calsara.keyboard.CalsaraIME
import com.calsara.keyboard.Device
import com.jalbedor.keyboard.R
import com.qualeren.keyboard.inputmethod.keyboard.MainKeyboardView
import com.qualeren.sdk.MochaSdk
import keystore.AndroidKeyStoreProvider
import org.junit.AfterClass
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
import java.io.File
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
// Its own sandbox (a key no class has): the app initialises once per process.
@Config(sdk = [35], instrumentedPackages = ["sandbox.SearchWidgetPresenterTest"])
/**
 * Job 27: in a browser's address field, what the user types is searched locally (the synced brands, products and
 * suggestions) and the search widget above the keys shows what it found.
 */
class SearchWidgetPresenterTest {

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
    fun typingInABrowserFieldShowsTheSyncedBrandAndProductFound() {
        val app = RuntimeEnvironment.getApplication()
        // Online, with a good battery: the start's sync brings the brands and products.
        Device.online(app)
        val synced = { var ok = false; thread { ok = MochaSdk.getSyncStatus()?.let { it.brands.items > 0 && it.products.items > 0 } == true }.join(); ok }
        assertNotNull("nothing synced", waitFor { synced().takeIf { it } })

        // The user opens the keyboard in a browser's address field and types "north".
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val field = EditText(activity).apply { inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI }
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
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(50) }
        val keys = inputView.findViewById<MainKeyboardView>(R.id.keyboard_view)!!
        for (c in "north") {
            val key = keys.keyboard.keys.first { it.codes[0] == c.code }
            val x = (key.x + key.width / 2 + keys.paddingLeft).toFloat()
            val y = (key.y + key.height / 2 + keys.paddingTop).toFloat()
            val time = SystemClock.uptimeMillis()
            keys.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
            keys.onTouchEvent(MotionEvent.obtain(time, time + 40, MotionEvent.ACTION_UP, x, y, 0))
            shadowOf(Looper.getMainLooper()).idle()
        }

        // The widget above the keys lists the product and the brand that match.
        val root = ime.window.window!!.decorView
        fun shown(text: String) = views(root).firstOrNull { it.isShown && (it as? TextView)?.text?.toString() == text }
        assertNotNull("no product found", waitFor { shown("northwind trail shoe") })
        assertNotNull("no brand found", shown("northwind.example"))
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
