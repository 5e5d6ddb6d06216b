package com.qualeren.keyboard.framework.vibes.internal.vibes.stickers

import android.os.Looper
import com.calsara.keyboard.Device
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.Vibe
import keystore.AndroidKeyStoreProvider
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StandInServers
import java.io.File

@RunWith(RobolectricTestRunner::class)
// Its own sandbox (a key no class has): the app initialises once per process.
@Config(sdk = [35], instrumentedPackages = ["sandbox.StickerPanelTest"])
/**
 * Once the start's sync has brought the sticker packs, in a chat field that takes PNG images the toolbar's
 * Stickers button (in the overflow grid) opens the stickers panel; a tapped sticker is committed into the field.
 */
class StickerPanelTest {

    @Test
    fun theStickersButtonOpensTheSyncedPackAndATappedStickerGoesIntoTheField() {
        // Online, with a good battery: the start's sync runs (WorkManager's constraints) and brings the sticker pack.
        Device.online(RuntimeEnvironment.getApplication())
        assertNotNull("no sticker pack synced", Device.waitFor { runBlocking { MochaSdk.Vibes().getPacks(Vibe.Type.STICKER) }.takeIf { it.isNotEmpty() } })

        // Then the user opens the keyboard in a chat field that takes PNG images.
        val received = mutableListOf<String>()
        val field = Device.field { setOnReceiveContentListener(arrayOf("image/*")) { _, c -> received += c.clip.description.getMimeType(0); null } }
        val root = Device.window(Device.startKeyboard(field, contentTypes = arrayOf("image/gif", "image/png")))

        // The keyboard settles (its toolbar loads and the keyboard resumes), then the user taps the toolbar's overflow,
        // Stickers (ready: there is a pack), then the pack's sticker.
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(50) }
        Device.tap(root, "More")
        Device.tap(root, "Stickers", clickable = true)
        Device.tap(root, "Snowman", clickable = true)
        // The sticker goes into the field through commitContent, as a PNG.
        assertEquals(listOf("image/png"), Device.waitFor { received.toList().takeIf { it.isNotEmpty() } })
    }

    companion object {
        private lateinit var servers: StandInServers

        /** The device's key store, and the app's servers on this machine (the servers setting). */
        @JvmStatic @BeforeClass fun device() { AndroidKeyStoreProvider.install(); servers = StandInServers(8790, File("stubs/server/sync")) }

        @JvmStatic @AfterClass fun stop() = servers.stop()
    }
}
