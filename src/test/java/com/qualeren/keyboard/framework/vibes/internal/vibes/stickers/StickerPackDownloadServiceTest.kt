package com.qualeren.keyboard.framework.vibes.internal.vibes.stickers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.calsara.keyboard.Device
import com.calsara.keyboard.features.mainApp.MainAppActivity
import keystore.AndroidKeyStoreProvider
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.StandInServers
import java.io.File
import java.time.Duration

/**
 * The stickers tab lists the pack synced from the sync server (stubs/server/sync); opening
 * the pack has the download service fetch its stickers, reporting progress and completion.
 */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox (a key no class has): the app initialises once per process.
@Config(sdk = [35], instrumentedPackages = ["sandbox.StickerPackDownloadServiceTest"])
class StickerPackDownloadServiceTest {
    @Test
    fun stickersTabListsThePackAndTheServiceDownloadsIt() {
        val app = RuntimeEnvironment.getApplication()
        Device.enableKeyboard(app)
        Device.online(app)
        val controller = Robolectric.buildActivity(MainAppActivity::class.java).setup()
        val root = controller.get().window.decorView
        Device.tap(root, "Stickers")
        // The tab lists the packs installed when it starts: until the sync has brought the pack, the
        // user leaves the app and comes back.
        for (i in 0 until 60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(500)
            if (Device.shown(root, "Winter") != null) break
            controller.pause().stop(); controller.restart().start().resume()
        }
        assertTrue(Device.texts(root).toString(), "Winter" in Device.texts(root))

        val statuses = mutableListOf<String>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) { statuses += intent.getSerializableExtra("progress").toString() }
        }, IntentFilter("StickerPackDownloadService.status"))
        // The user opens the pack: its screen asks the download service for the pack's stickers.
        Device.tap(root, "Winter")
        var started: Intent? = null
        Device.until(passTime = true) { started = shadowOf(app).nextStartedService; started != null }
        // The system runs the started service.
        Robolectric.buildService(StickerPackDownloadService::class.java, started).create().startCommand(0, 1)
        Device.until(passTime = true) { statuses.any { it.startsWith("Downloaded") } }

        assertEquals(listOf("Downloading(progress=0.5, packId=Winter!)", "Downloading(progress=1.0, packId=Winter!)",
            "Downloaded(packId=Winter!)"), statuses)
        assertEquals("Sticker pack downloaded", ShadowToast.getTextOfLatestToast())
    }

    companion object {
        private lateinit var servers: StandInServers

        @JvmStatic @BeforeClass fun device() { AndroidKeyStoreProvider.install(); servers = StandInServers(8790, File("stubs/server/sync")) }

        @JvmStatic @AfterClass fun stop() = servers.stop()
    }
}
