package com.qualeren.sdk.internal.repository.qa

import android.app.Activity
import android.content.Intent
import android.inputmethodservice.InputMethodService
import android.os.Binder
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import android.text.InputType
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import com.calsara.keyboard.CalsaraIME
import com.calsara.keyboard.Device
import com.jalbedor.keyboard.R
import com.qualeren.keyboard.inputmethod.keyboard.MainKeyboardView
import com.qualeren.sdk.MochaSdk
import java.io.File
import keystore.AndroidKeyStoreProvider
import kotlin.concurrent.thread
import org.junit.AfterClass
import org.junit.Assert.assertTrue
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
 * Job 38 from the start: once the start's sync has brought the brands and typing in a browser's
 * address field has opened the keyboard's search widget on them, the QA broadcast makes its results
 * list write the brand rows' labels, links and screen positions to brands.json.
 */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox (a key no class has): the application starts the SDK once per process.
@Config(sdk = [35], instrumentedPackages = ["sandbox.QaRepositoryTest"])
class QaRepositoryTest {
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

    @Test
    fun dumpBroadcastWritesTheBrandRowsPositions() {
        val app = RuntimeEnvironment.getApplication()
        Device.online(app)
        waitFor { var synced = false; thread { synced = MochaSdk.getSyncStatus()!!.brands.items == 3 }.join(); synced }

        // The keyboard on a browser's address field (the widget searches there), as the system starts it.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val field = EditText(activity).apply { inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI }
        activity.setContentView(field)
        val ime = Robolectric.buildService(CalsaraIME::class.java).create().get()
        val editorInfo = EditorInfo().apply { packageName = activity.packageName; inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI }
        ReflectionHelpers.callInstanceMethod<Any>(InputMethodService::class.java, ime, "doStartInput",
            ClassParameter.from(InputConnection::class.java, field.onCreateInputConnection(editorInfo)),
            ClassParameter.from(EditorInfo::class.java, editorInfo), ClassParameter.from(Boolean::class.javaPrimitiveType, false))
        val inputView = ime.onCreateInputView()
        ime.setInputView(inputView)
        ReflectionHelpers.callInstanceMethod<Any>(ime.window, "setToken", ClassParameter.from(IBinder::class.java, Binder()))
        ime.showWindow(true)
        shadowOf(Looper.getMainLooper()).idle()
        val keys = inputView.findViewById<MainKeyboardView>(R.id.keyboard_view)!!
        "north".forEach { c ->
            val key = keys.keyboard.keys.first { it.codes[0] == c.code }
            val x = (key.x + key.width / 2 + keys.paddingLeft).toFloat()
            val y = (key.y + key.height / 2 + keys.paddingTop).toFloat()
            val time = SystemClock.uptimeMillis()
            keys.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
            keys.onTouchEvent(MotionEvent.obtain(time, time + 40, MotionEvent.ACTION_UP, x, y, 0))
            shadowOf(Looper.getMainLooper()).idle()
        }

        val dump = File(app.getExternalFilesDir(null), "brands.json")
        waitFor {
            app.sendBroadcast(Intent("com.qualeren.sdk.intent.action.DUMP_BRANDS").setPackage(app.packageName))
            shadowOf(Looper.getMainLooper()).idle()
            dump.isFile && dump.readText() != "[]"
        }
        println("field: ${field.text}, dump: ${if (dump.isFile) dump.readText() else "none"}")
        // The widget's brand rows, as [{"label", "link", "x1", "y1", "x2", "y2"}, ...].
        assertTrue(dump.readText(), dump.readText().contains("\"label\":\"northwind\",\"link\":\"https://northwind.example\""))
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
    }
}
