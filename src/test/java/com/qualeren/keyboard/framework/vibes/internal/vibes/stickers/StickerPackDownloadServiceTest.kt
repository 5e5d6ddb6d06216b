package com.qualeren.keyboard.framework.vibes.internal.vibes.stickers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.calsara.keyboard.Device
import com.calsara.keyboard.features.mainApp.MainAppActivity
import keystore.AndroidKeyStoreProvider
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
 * Job 10: the stickers tab lists the pack synced from the sync server (stubs/server/sync); opening
 * the pack has the download service fetch its stickers, reporting progress and completion.
 */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox (a key no class has): the app initialises once per process.
@Config(sdk = [35], instrumentedPackages = ["sandbox.StickerPackDownloadServiceTest"])
class StickerPackDownloadServiceTest {
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun await(until: () -> Boolean) {
        repeat(300) { if (until()) return; shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(100) }
    }

    @Test
    fun stickersTabListsThePackAndTheServiceDownloadsIt() {
        val app = RuntimeEnvironment.getApplication()
        Device.enableKeyboard(app)
        Device.online(app)
        val controller = Robolectric.buildActivity(MainAppActivity::class.java).setup()
        val root = controller.get().window.decorView
        val tab = find(root, "Stickers")!!
        (generateSequence(tab) { it.parent as? View }.firstOrNull { it.isClickable } ?: tab).performClick()
        // The tab lists the packs installed when it starts: until the sync has brought the pack, the
        // user leaves the app and comes back.
        for (i in 0 until 60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(500)
            if (find(root, "Winter") != null) break
            controller.pause().stop(); controller.restart().start().resume()
        }
        assertEquals("Winter", (find(root, "Winter") as TextView?)?.text?.toString())

        val statuses = mutableListOf<String>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) { statuses += intent.getSerializableExtra("progress").toString() }
        }, IntentFilter("StickerPackDownloadService.status"))
        // The user opens the pack: its screen asks the download service for the pack's stickers.
        (generateSequence(find(root, "Winter")) { it.parent as? View }.first { it.isClickable }).performClick()
        var started: Intent? = null
        await { started = shadowOf(app).nextStartedService; started != null }
        // The system runs the started service.
        Robolectric.buildService(StickerPackDownloadService::class.java, started).create().startCommand(0, 1)
        await { statuses.any { it.startsWith("Downloaded") } }

        assertEquals(listOf("Downloading(progress=0.5, packId=Winter!)", "Downloading(progress=1.0, packId=Winter!)",
            "Downloaded(packId=Winter!)"), statuses)
        assertEquals("Sticker pack downloaded", ShadowToast.getTextOfLatestToast())
    }

    companion object {
        private lateinit var servers: StandInServers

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
}
