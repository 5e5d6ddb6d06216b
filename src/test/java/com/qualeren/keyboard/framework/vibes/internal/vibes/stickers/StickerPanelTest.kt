package com.qualeren.keyboard.framework.vibes.internal.vibes.stickers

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
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.Vibe
import kotlinx.coroutines.runBlocking

@RunWith(RobolectricTestRunner::class)
// Its own sandbox (a key no class has): the app initialises once per process.
@Config(sdk = [35], instrumentedPackages = ["sandbox.StickerPanelTest"])
/**
 * Job 21: once the start's sync has brought the sticker packs, in a chat field that takes PNG images the toolbar's
 * Stickers button (in the overflow grid) opens the stickers panel; a tapped sticker is committed into the field.
 */
class StickerPanelTest {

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
    fun theStickersButtonOpensTheSyncedPackAndATappedStickerGoesIntoTheField() {
        val app = RuntimeEnvironment.getApplication()
        // Online, with a good battery: the start's sync runs (WorkManager's constraints) and brings the sticker pack.
        Device.online(app)
        assertNotNull("no sticker pack synced", waitFor { runBlocking { MochaSdk.Vibes().getPacks(Vibe.Type.STICKER) }.takeIf { it.isNotEmpty() } })

        // Then the user opens the keyboard in a chat field that takes PNG images.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val received = mutableListOf<String>()
        val field = EditText(activity).apply { setOnReceiveContentListener(arrayOf("image/*")) { _, c -> received += c.clip.description.getMimeType(0); null } }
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
        fun shown(name: String, clickable: Boolean = false) =
            views(root).firstOrNull { it.isShown && (!clickable || it.isClickable) && it.contentDescription?.toString() == name }

        // The keyboard settles (its toolbar loads and the keyboard resumes), then the user taps the toolbar's overflow,
        // Stickers (ready: there is a pack), then the pack's sticker.
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(50) }
        waitFor { shown("More") }!!.performClick()
        val label = waitFor { shown("Stickers", clickable = true) }
        assertNotNull("no Stickers button", label)
        label!!.performClick()
        val sticker = waitFor { shown("Snowman", clickable = true) }
        assertNotNull("no sticker shown", sticker)
        sticker!!.performClick()
        // The sticker goes into the field through commitContent, as a PNG.
        assertEquals(listOf("image/png"), waitFor { received.toList().takeIf { it.isNotEmpty() } })
    }

    companion object {
        private lateinit var servers: StandInServers

        /** The device's key store, and the app's servers on this machine (the servers setting). */
        @JvmStatic
        @BeforeClass
        fun device() {
            AndroidKeyStoreProvider.install()
            servers = StandInServers(8790, java.io.File("stubs/server/sync"))
        }

        @JvmStatic
        @AfterClass
        fun stop() = servers.stop()
    }
}
