package com.qualeren.keyboard.livescore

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
@Config(sdk = [35], instrumentedPackages = ["sandbox.LiveScoreCardTest"])
/**
 * Job 25: the toolbar's live-score button opens the card with the fixtures the scores service serves (the stand-in
 * on the servers setting), and a goal the scores socket pushes changes the live match's score on the card.
 */
class LiveScoreCardTest {

    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Lets the main looper and the app's background work run until [found] gives a result (20 s at most). */
    private fun <T> waitFor(found: () -> T?): T? {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            found()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun theLiveScoreButtonShowsTheServedFixturesAndAPushedGoal() {
        Device.online(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val field = EditText(activity)
        activity.setContentView(field)
        val ime = Robolectric.buildService(CalsaraIME::class.java).create().get()
        val editorInfo = EditorInfo().apply { packageName = activity.packageName }
        val connection = field.onCreateInputConnection(editorInfo)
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
        fun card() = views(root).filter { it is TextView && it.isShown }.joinToString(" ") { (it as TextView).text }

        // The user taps the live-score button of the toolbar.
        waitFor { views(root).firstOrNull { it.isShown && it.contentDescription?.toString() == "livescore" } }!!.performClick()

        // The served fixtures: the match in play with its score, and the next cup match.
        assertNotNull("no fixtures: ${card()}", waitFor { card().takeIf { "Riverton FC 1 - 0 Harbour Athletic" in it && "County Cup" in it } })
        // The scores socket pushes the away side's goal in the 71st minute.
        assertNotNull("no pushed goal: ${card()}", waitFor { card().takeIf { "Riverton FC 1 - 1 Harbour Athletic" in it && "71'" in it } })
    }

    companion object {
        private lateinit var servers: StandInServers

        /** The device's key store, and the app's servers on this machine (the servers setting). */
        @JvmStatic
        @BeforeClass
        fun device() {
            AndroidKeyStoreProvider.install()
            servers = StandInServers(8790, Files.createTempDirectory("livescore").toFile())
        }

        @JvmStatic
        @AfterClass
        fun stop() = servers.stop()
    }
}
