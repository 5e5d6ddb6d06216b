package com.qualeren.keyboard.miviLor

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
import com.calsara.keyboard.CalsaraIME
import com.calsara.keyboard.Device
import keystore.AndroidKeyStoreProvider
import org.junit.AfterClass
import org.junit.Assert.assertFalse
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
import java.nio.file.Files

/**
 * Job 26, the social hub: in the keyboard (CalsaraIME) the toolbar's social hub button opens the
 * hub with the content service's feed (the stand-in server's items, newest first), and a tapped
 * filter chip leaves that network's items only.
 */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox (a key no class has): the app initialises once per process.
@Config(sdk = [35], instrumentedPackages = ["sandbox.SocialHubFeedTest"])
class SocialHubFeedTest {

    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun texts(root: View) = views(root).filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() }

    /** Lets the main looper and the app's background work run until [found] holds (20 s at most). */
    private fun waitFor(found: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (found()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun theSocialHubButtonOpensTheFeedAndAFilterKeepsItsNetwork() {
        val app = RuntimeEnvironment.getApplication()
        Device.enableKeyboard(app)
        Device.online(app)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val field = EditText(activity)
        activity.setContentView(field)
        field.requestFocus()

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
        ime.showWindow(true)
        val root = ime.window.window!!.decorView

        var button: View? = null
        waitFor { views(root).firstOrNull { it.isShown && it.contentDescription == "social_hub" }.also { button = it } != null }
        button!!.performClick()
        val newest = "Speed-typing stream highlights"
        val facebook = "Twelve new keyboard themes are in the Themes tab."
        waitFor { newest in texts(root) }
        assertTrue(texts(root).toString(), newest in texts(root) && "facebook" in texts(root))

        // The user taps the facebook chip.
        (views(root).first { it.isShown && (it as? TextView)?.text == "facebook" }.parent as View).performClick()
        waitFor { facebook in texts(root) }
        val shown = texts(root)
        assertTrue(shown.toString(), facebook in shown)
        assertFalse(shown.toString(), newest in shown)
    }

    companion object {
        private lateinit var servers: StandInServers

        /** The device's key store, and the stand-in servers on the app's servers setting (port 8790). */
        @JvmStatic
        @BeforeClass
        fun device() {
            AndroidKeyStoreProvider.install()
            servers = StandInServers(8790, Files.createTempDirectory("socialhub").toFile())
        }

        @JvmStatic
        @AfterClass
        fun stop() = servers.stop()
    }
}
