package app.di3

import androidx.recyclerview.widget.RecyclerView
import com.calsara.keyboard.Device
import com.jalbedor.keyboard.R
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
import java.io.File
import java.nio.file.Files

/**
 * The scores service down: each time the live-score card opens it asks the service and
 * shows its error message, with the loading placeholder cards gone from under it.
 */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox (a key no class has): the app initialises once per process.
@Config(sdk = [35], instrumentedPackages = ["sandbox.LiveScoreServerDownTest"])
class LiveScoreServerDownTest {

    @Test
    fun eachOpeningShowsTheErrorWithoutLoadingPlaceholders() {
        val app = RuntimeEnvironment.getApplication()
        Device.online(app)
        val root = Device.window(Device.startKeyboard(Device.field()))
        val error = app.getString(R.string.mocha_livescore_unknown_error)
        // The message shows, and no fixtures list holds rows (the pulsing placeholder cards) under it.
        fun errorAlone() = Device.shown(root, error) != null && Device.views(root).none {
            it.isShown && it.id == R.id.fixtures_recycler_view && ((it as RecyclerView).adapter?.itemCount ?: 0) > 0 }

        // The user taps the live-score button of the toolbar; the scores service answers 503.
        Device.tap(root, "livescore")
        assertTrue("first opening: ${Device.texts(root)}", Device.until { errorAlone() })
        // Tapped again, the card opens anew and asks the service again.
        Device.tap(root, "livescore")
        assertTrue("second opening: ${Device.texts(root)}", Device.until { errorAlone() })
    }

    companion object {
        private lateinit var servers: StandInServers

        /** The device's key store, and the app's servers on this machine, with no scores data: the service is down. */
        @JvmStatic @BeforeClass fun device() {
            AndroidKeyStoreProvider.install()
            servers = StandInServers(8790, Files.createTempDirectory("livescore-down").toFile().also { File(it, "livescore").mkdir() })
        }

        @JvmStatic @AfterClass fun stop() = servers.stop()
    }
}
