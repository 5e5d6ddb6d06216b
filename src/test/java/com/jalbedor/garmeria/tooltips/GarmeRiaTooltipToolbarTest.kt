package com.jalbedor.garmeria.tooltips

import com.calsara.keyboard.Device
import java.nio.file.Files
import keystore.AndroidKeyStoreProvider
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.StandInServers

/**
 * The assistant's tools on typed text: in the keyboard (CalsaraIME) the suggestion strip's
 * assistant button slides in the tools; "Rephrase" shows the tidied text, whose "Paste" closes its
 * screen; the next tool, "Translate", shows the language picker, and the picked language the
 * assistant server's translation of the field's text.
 */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox (a key no class has): the app initialises once per process.
@Config(sdk = [35], instrumentedPackages = ["sandbox.GarmeRiaTooltipToolbarTest"])
class GarmeRiaTooltipToolbarTest {

    @Test
    fun rephrasePastedThenTranslateShowsThePickerThenTheTranslation() {
        val app = RuntimeEnvironment.getApplication()
        Device.enableKeyboard(app)
        Device.online(app)
        val field = Device.field { setText("hello   there") }
        field.setSelection(field.text.length)

        // The system starts the keyboard for the field and shows it.
        val root = Device.window(Device.startKeyboard(field))

        Device.views(root).first { it.contentDescription == "Assistant tools" }.performClick()
        Device.tap(root, "Rephrase")
        Device.tap(root, "Paste")
        Device.until { field.text.length > "hello   there".length }
        // The next tool after the first one's screen closed: the language picker, then the translation.
        Device.tap(root, "Translate")
        Device.tap(root, "French")
        val translated = { Device.texts(root).any { it.startsWith("[FRENCH] ") } }
        Device.until(20_000) { translated() }
        assertTrue("${field.text} ${Device.texts(root)}, server requests: ${servers.garmeria.requests}", translated())
    }

    companion object {
        private lateinit var servers: StandInServers

        /** The device's key store, and the stand-in servers on the app's servers setting (port 8790). */
        @JvmStatic @BeforeClass fun device() { AndroidKeyStoreProvider.install(); servers = StandInServers(8790, Files.createTempDirectory("tooltips").toFile()) }

        @JvmStatic @AfterClass fun stop() = servers.stop()
    }
}
