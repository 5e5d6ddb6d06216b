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
 * Job 23, the assistant's tools on typed text: in the keyboard (CalsaraIME) the suggestion strip's
 * assistant button slides in the tools; "Translate" shows the language picker, and the picked
 * language the assistant server's translation of the field's text.
 */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox (a key no class has): the app initialises once per process.
@Config(sdk = [35], instrumentedPackages = ["sandbox.GarmeRiaTooltipToolbarTest"])
class GarmeRiaTooltipToolbarTest {

    @Test
    fun translateShowsThePickerThenTheTranslation() {
        val app = RuntimeEnvironment.getApplication()
        Device.enableKeyboard(app)
        Device.online(app)
        val field = Device.field { setText("hello   there") }
        field.setSelection(field.text.length)

        // The system starts the keyboard for the field and shows it.
        val root = Device.window(Device.startKeyboard(field))

        Device.views(root).first { it.contentDescription == "Assistant tools" }.performClick()
        // Translate: the first row is the language picker; the translation into the picked language follows it.
        Device.tap(root, "Translate")
        Device.tap(root, "French")
        Device.until(20_000) { "[FRENCH] hello there" in Device.texts(root) }
        assertTrue("${Device.texts(root)}, server requests: ${servers.garmeria.requests}", "[FRENCH] hello there" in Device.texts(root))
    }

    companion object {
        private lateinit var servers: StandInServers

        /** The device's key store, and the stand-in servers on the app's servers setting (port 8790). */
        @JvmStatic @BeforeClass fun device() { AndroidKeyStoreProvider.install(); servers = StandInServers(8790, Files.createTempDirectory("tooltips").toFile()) }

        @JvmStatic @AfterClass fun stop() = servers.stop()
    }
}
