package search.keyboard

import android.os.Looper
import android.text.InputType
import android.view.View
import com.calsara.keyboard.Device
import com.jalbedor.keyboard.R
import com.qualeren.sdk.MochaSdk
import keystore.AndroidKeyStoreProvider
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPopupMenu
import server.StandInServers
import java.io.File

@RunWith(RobolectricTestRunner::class)
// Its own sandbox (a key no class has): the app initialises once per process.
@Config(sdk = [35], instrumentedPackages = ["sandbox.SearchWidgetPresenterTest"])
/**
 * In a browser's address field, what the user types is searched locally (the synced brands, products and
 * suggestions) and the search widget above the keys shows what it found; turned off from its settings menu, private
 * search closes it, the private-search switch is usable once its information popup is closed, and it turns search on again.
 */
class SearchWidgetPresenterTest {

    @Test
    fun typingInABrowserFieldShowsTheSyncedBrandAndProductFoundUntilSearchIsPrivate() {
        // Online, with a good battery: the start's sync brings the brands and products.
        val app = RuntimeEnvironment.getApplication()
        Device.online(app)
        assertTrue("nothing synced", Device.until { Device.offMain { MochaSdk.getSyncStatus() }?.let { it.brands.items > 0 && it.products.items > 0 } == true })

        // The user opens the keyboard in a browser's address field and types "north".
        val ime = Device.startKeyboard(Device.field { inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI })
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(50) }
        Device.type(ime, "north")

        // The widget above the keys lists the product and the brand that match.
        val root = Device.window(ime)
        assertNotNull("no product found", Device.waitFor { Device.shown(root, "northwind trail shoe") })
        assertNotNull("no brand found", Device.shown(root, "northwind.example"))

        // The user turns search off in the widget's settings menu: the widget gives way to the private-search strip.
        Device.tap(root.requireViewById<View>(R.id.mocha_settings_cogwheel))
        ShadowPopupMenu.getLatestPopupMenu().let { shadowOf(it).onMenuItemClickListener.onMenuItemClick(it.menu.findItem(R.id.action_search_off)) }
        val info = app.getString(R.string.mocha_private_search_info)
        Device.tap(Device.waitFor(passTime = true) { Device.shown(root, info) } ?: error("no private-search strip: ${Device.texts(root)}"))
        // Its information popup shows over a disabled switch; the popup's close button closes it, and the switch can be used.
        val header = app.getString(R.string.mocha_private_search_header)
        val switch = root.requireViewById<View>(R.id.mocha_search_public_private_switch)
        assertTrue("no information popup", Device.shown(root, header) != null && !switch.isEnabled)
        Device.tap(root.requireViewById<View>(R.id.mocha_search_feedback_close_button))
        assertTrue("popup still open", Device.until(passTime = true) { switch.isEnabled && Device.shown(root, header) == null })
        // What the user types now is not searched.
        repeat(5) { Device.tapKey(ime, android.inputmethodservice.Keyboard.KEYCODE_DELETE) }
        Device.type(ime, "bluebird")
        assertFalse("searched in private", Device.until(2_000) { Device.shown(root, "bluebird.example") != null })
        // The switch turns search back on: it stays on, and the widget finds the brand of the field's word at once
        // (not the earlier query's) and keeps it.
        Device.tap(switch)
        assertNotNull("search still off", Device.waitFor { Device.shown(root, "bluebird.example") })
        assertFalse("not the field's results", Device.until(2_000, passTime = true) {
            Device.shown(root, "bluebird.example") == null || Device.shown(root, "northwind.example") != null
        })
        assertTrue("switch off", (switch as android.widget.Switch).isChecked)
    }

    companion object {
        private lateinit var servers: StandInServers

        /** The device's key store, and the app's servers on this machine with the stand-in sync data. */
        @JvmStatic @BeforeClass fun device() { AndroidKeyStoreProvider.install(); servers = StandInServers(8790, File("stubs/server/sync")) }

        @JvmStatic @AfterClass fun stop() = servers.stop()
    }
}
