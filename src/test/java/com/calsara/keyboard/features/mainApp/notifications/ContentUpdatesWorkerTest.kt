package com.calsara.keyboard.features.mainApp.notifications

import android.app.NotificationManager
import com.calsara.keyboard.Device
import com.calsara.keyboard.features.mainApp.MainAppActivity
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
import server.StandInServers
import stickerpack.StickerPackFragment
import java.io.File
import java.nio.file.Files

/**
 * After a sync brings a sticker pack that the last check had not seen, the app posts a
 * notification that opens the companion app at that pack.
 */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox (a key no class has): the app initialises once per process.
@Config(sdk = [35], instrumentedPackages = ["sandbox.ContentUpdatesWorkerTest"])
class ContentUpdatesWorkerTest {
    @Test
    fun newSyncedPackIsNotifiedAndOpened() {
        val app = RuntimeEnvironment.getApplication()
        // An earlier check, before the pack was published, saw no packs.
        app.getSharedPreferences("sync_triggers", 0).edit().putBoolean("checked_initial_content", true)
            .putStringSet("pack_ids", emptySet()).commit()
        Device.enableKeyboard(app)
        Device.online(app)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        Device.until(passTime = true) { notifications.getNotification(2) != null }

        val posted = notifications.getNotification(2)
        assertNotNull("no new-content notification", posted)
        assertEquals("New sticker pack: Winter", shadowOf(posted).contentTitle)
        val activity = Robolectric.buildActivity(MainAppActivity::class.java, shadowOf(posted.contentIntent).savedIntent).setup().get()
        Device.until(passTime = true) { Device.shown(activity.window.decorView, "Winter") != null }
        assertNotNull(activity.supportFragmentManager.fragments.firstOrNull { it is StickerPackFragment })
        assertNotNull(Device.shown(activity.window.decorView, "Winter"))
    }

    companion object {
        private lateinit var servers: StandInServers

        @JvmStatic @BeforeClass fun device() {
            AndroidKeyStoreProvider.install()
            // The stand-in sync data without its themes: the check runs when the packs are synced (a check started by
            // the themes' sync would still be running then, and the packs' one would be dropped).
            val data = Files.createTempDirectory("content").toFile()
            File("stubs/server/sync").listFiles()!!.filter { it.name != "keyboard_themes.json" }.forEach { it.copyTo(File(data, it.name)) }
            servers = StandInServers(8790, data)
        }

        @JvmStatic @AfterClass fun stop() = servers.stop()
    }
}
