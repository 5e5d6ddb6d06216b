package com.jalbedor.garmeria.tooltips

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
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.ChatItem
import com.calsara.keyboard.CalsaraIME
import com.calsara.keyboard.Device
import jalbedor.chat.ChatAdapter
import java.nio.file.Files
import keystore.AndroidKeyStoreProvider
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
 * Job 23, the assistant's tools on typed text: in the keyboard (CalsaraIME) the suggestion strip's
 * assistant button slides in the tools, and "Rephrase" shows the assistant server's rephrasing of
 * the field's text.
 */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox (a key no class has): the app initialises once per process.
@Config(sdk = [35], instrumentedPackages = ["sandbox.GarmeRiaTooltipToolbarTest"])
class GarmeRiaTooltipToolbarTest {

    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun texts(root: View) = views(root).filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() }

    @Test
    fun rephraseShowsTheServersRewordingOfTheTypedText() {
        val app = RuntimeEnvironment.getApplication()
        Device.enableKeyboard(app)
        Device.online(app)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val field = EditText(activity).apply { setText("hello   there") }
        activity.setContentView(field)
        field.requestFocus()
        field.setSelection(field.text.length)

        // The system starts the keyboard for the field and shows it.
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
        ReflectionHelpers.callInstanceMethod<Any>(InputMethodService::class.java, ime, "dispatchOnShowInputRequested",
            ClassParameter.from(Int::class.javaPrimitiveType, 0), ClassParameter.from(Boolean::class.javaPrimitiveType, false))
        ime.showWindow(true)
        shadowOf(Looper.getMainLooper()).idle()
        val root = ime.window.window!!.decorView

        views(root).first { it.contentDescription == "Assistant tools" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        views(root).first { (it as? TextView)?.text?.toString() == "Rephrase" }.performClick()
        // The tooltip screen over the keys lists the result (its chat list's entries).
        fun results() = views(root).mapNotNull { ((it as? RecyclerView)?.adapter as? ChatAdapter)?.currentList }.flatten()
            .filterIsInstance<ChatItem.MessageItem>().map { it.message.text }
        val deadline = System.currentTimeMillis() + 20_000
        while ("Hello there." !in results() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue("${results()} ${texts(root)}, server requests: ${servers.garmeria.requests}", "Hello there." in results())
    }

    companion object {
        private lateinit var servers: StandInServers

        /** The device's key store, and the stand-in servers on the app's servers setting (port 8790). */
        @JvmStatic
        @BeforeClass
        fun device() {
            AndroidKeyStoreProvider.install()
            servers = StandInServers(8790, Files.createTempDirectory("tooltips").toFile())
        }

        @JvmStatic
        @AfterClass
        fun stop() = servers.stop()
    }
}
