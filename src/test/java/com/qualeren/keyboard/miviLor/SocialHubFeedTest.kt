package com.qualeren.keyboard.miviLor

import android.view.View
import com.calsara.keyboard.Device
import com.jalbedor.keyboard.R
import keystore.AndroidKeyStoreProvider
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.StandInServers
import java.nio.file.Files

/**
 * The social hub: in the keyboard (CalsaraIME) the toolbar's social hub button opens the
 * hub with the content service's feed (the stand-in server's items, newest first), and a tapped
 * filter chip leaves that network's items only; a post's Open shows it in the keyboard's browser.
 */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox (a key no class has): the app initialises once per process.
@Config(sdk = [35], instrumentedPackages = ["sandbox.SocialHubFeedTest"])
class SocialHubFeedTest {

    @Test
    fun theSocialHubButtonOpensTheFeedAndAFilterKeepsItsNetwork() {
        val app = RuntimeEnvironment.getApplication()
        Device.enableKeyboard(app)
        Device.online(app)
        // The system starts the keyboard for the field and shows it.
        val root = Device.window(Device.startKeyboard(Device.field()))

        Device.tap(root, "social_hub")
        val newest = "Speed-typing stream highlights"
        val facebook = "Twelve new keyboard themes are in the Themes tab."
        Device.until(20_000) { newest in Device.texts(root) }
        assertTrue(Device.texts(root).toString(), newest in Device.texts(root) && "facebook" in Device.texts(root))

        // The user taps the facebook chip.
        Device.tap(root, "facebook")
        Device.until(20_000) { facebook in Device.texts(root) }
        val shown = Device.texts(root)
        assertTrue(shown.toString(), facebook in shown)
        assertFalse(shown.toString(), newest in shown)

        // The user opens a post: the keyboard's browser shows over the keys, its header whole, resting on the keys' bottom.
        Device.tap(root, "Open")
        Device.until(2_000, passTime = true) { false }
        val header = root.findViewById<View>(R.id.browser_header)!!
        val page = header.parent as View
        val keys = root.findViewById<View>(R.id.keyboard_view)!!
        assertTrue("${header.height}", header.isShown && header.height >= root.findViewById<View>(R.id.browser_toolbar)!!.bottom)
        assertEquals(keys.bottom, page.bottom)
    }

    companion object {
        private lateinit var servers: StandInServers

        /** The device's key store, and the stand-in servers on the app's servers setting (port 8790). */
        @JvmStatic @BeforeClass fun device() { AndroidKeyStoreProvider.install(); servers = StandInServers(8790, Files.createTempDirectory("socialhub").toFile()) }

        @JvmStatic @AfterClass fun stop() = servers.stop()
    }
}
