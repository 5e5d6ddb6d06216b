package app.gifs

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import com.calsara.keyboard.Device
import com.jalbedor.keyboard.R
import com.qualeren.keyboard.framework.internal.ExpandableRecyclerView
import com.qualeren.keyboard.utils.PlaceholderImageView
import keystore.AndroidKeyStoreProvider
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StandInServers
import java.nio.file.Files
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
// Its own sandbox (a key no class has): the app initialises once per process.
@Config(sdk = [35], instrumentedPackages = ["sandbox.GifPanelTest"])
/**
 * In a chat field that takes GIFs, the toolbar's GIF button (in the overflow grid) opens the GIF panel with the
 * GIF service's featured GIFs (the stand-in Tenor API on the servers setting), and its offline message goes once the
 * network is back; a tapped GIF is sent and its share is registered with the GIF service.
 */
class GifPanelTest {

    @Test
    fun theGifButtonOpensFeaturedGifsAndATappedGifIsShared() {
        val app = RuntimeEnvironment.getApplication()
        Device.online(app)
        val ime = Device.startKeyboard(Device.field(), contentTypes = arrayOf("image/gif", "image/png")) // a chat field
        val root = Device.window(ime)

        // Offline, the user opens the toolbar's overflow and taps GIFs once the button is there: the panel says it is offline.
        Device.offline(app)
        Device.tap(root, "More")
        Device.tap(root, "GIFs", clickable = true)
        val offline = app.getString(R.string.mocha_vibes_no_internet_connection)
        assertNotNull("no offline message", Device.waitFor { Device.shown(root, offline) })
        // Back online, the message goes.
        Device.online(app)
        assertTrue("offline message stays", Device.until { Device.shown(root, offline) == null })

        val gif = Device.waitFor { Device.views(root).firstOrNull { it is PlaceholderImageView && it.isShown && it.hasOnClickListeners() } }
        assertNotNull("no GIF shown", gif)
        gif!!.performClick()
        Device.waitFor { servers.tenor.shares.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("1"), servers.tenor.shares.toList())

        // Opened again and dragged up, the panel expands; a tap on the GIF service's logo at its bottom right leaves it so.
        Device.tap(root, "More")
        Device.tap(root, "GIFs", clickable = true)
        val list = Device.views(root).filterIsInstance<ExpandableRecyclerView>().single { it.isShown }
        listOf(0f to MotionEvent.ACTION_DOWN, 0.5f to MotionEvent.ACTION_MOVE, 1f to MotionEvent.ACTION_MOVE, 1f to MotionEvent.ACTION_UP)
            .forEachIndexed { i, (f, a) -> list.dispatchTouchEvent(MotionEvent.obtain(0, i * 25L, a, list.width / 2f, list.height / 2f - f * 400, 0)) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val expanded = list.viewsHandler.getHeight()
        Device.tap(root.requireViewById<View>(R.id.bottomRightImage))
        assertEquals(expanded, list.viewsHandler.getHeight())
    }

    companion object {
        private lateinit var servers: StandInServers

        /** The device's key store, and the app's servers on this machine (the servers setting). */
        @JvmStatic @BeforeClass fun device() { AndroidKeyStoreProvider.install(); servers = StandInServers(8790, Files.createTempDirectory("gifs").toFile()) }

        @JvmStatic @AfterClass fun stop() = servers.stop()
    }
}
