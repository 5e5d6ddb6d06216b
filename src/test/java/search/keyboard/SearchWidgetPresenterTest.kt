package search.keyboard

import android.os.Looper
import android.text.InputType
import com.calsara.keyboard.Device
import com.qualeren.sdk.MochaSdk
import keystore.AndroidKeyStoreProvider
import org.junit.AfterClass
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
import java.io.File

@RunWith(RobolectricTestRunner::class)
// Its own sandbox (a key no class has): the app initialises once per process.
@Config(sdk = [35], instrumentedPackages = ["sandbox.SearchWidgetPresenterTest"])
/**
 * Job 27: in a browser's address field, what the user types is searched locally (the synced brands, products and
 * suggestions) and the search widget above the keys shows what it found.
 */
class SearchWidgetPresenterTest {

    @Test
    fun typingInABrowserFieldShowsTheSyncedBrandAndProductFound() {
        // Online, with a good battery: the start's sync brings the brands and products.
        Device.online(RuntimeEnvironment.getApplication())
        assertTrue("nothing synced", Device.until { Device.offMain { MochaSdk.getSyncStatus() }?.let { it.brands.items > 0 && it.products.items > 0 } == true })

        // The user opens the keyboard in a browser's address field and types "north".
        val ime = Device.startKeyboard(Device.field { inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI })
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(50) }
        Device.type(ime, "north")

        // The widget above the keys lists the product and the brand that match.
        val root = Device.window(ime)
        assertNotNull("no product found", Device.waitFor { Device.shown(root, "northwind trail shoe") })
        assertNotNull("no brand found", Device.shown(root, "northwind.example"))
    }

    companion object {
        private lateinit var servers: StandInServers

        /** The device's key store, and the app's servers on this machine with the stand-in sync data. */
        @JvmStatic @BeforeClass fun device() { AndroidKeyStoreProvider.install(); servers = StandInServers(8790, File("stubs/server/sync")) }

        @JvmStatic @AfterClass fun stop() = servers.stop()
    }
}
