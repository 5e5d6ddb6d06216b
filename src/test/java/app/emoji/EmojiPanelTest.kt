package app.emoji

import android.view.View
import android.widget.TextView
import com.calsara.keyboard.Device
import com.jalbedor.keyboard.R
import keystore.AndroidKeyStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// Its own sandbox (a key no class has): the app initialises once per process.
@Config(sdk = [35], instrumentedPackages = ["sandbox.EmojiPanelTest"])
/**
 * The keyboard's emoji key opens the emoji panel; an emoji searched on the keys shows above them, the tapped
 * result goes into the field, and the panel opened again shows it whole in the recents; ABC gives a plain emoji key.
 */
class EmojiPanelTest {

    @Test
    fun anEmojiSearchedOnTheKeysIsTypedAndShownInTheRecents() {
        val field = Device.field()
        val ime = Device.startKeyboard(field)
        val window = Device.window(ime)

        // Once the keyboard shows its toolbar (its configuration is loaded off the main thread), the user taps the
        // emoji key (code -11), then the panel's search field, and types "sunf" on the keys.
        assertNotNull("no toolbar", Device.waitFor { Device.shown(window, "settings") })
        Device.tapKey(ime, -11)
        val search = Device.waitFor(5_000) { Device.views(window).firstOrNull { it.id == R.id.search && it.isShown } }
        assertNotNull("no search field", search)
        search!!.requestFocus()
        Device.type(ime, "sunf")

        // The result shows above the keys, not under them; tapping it types it.
        val result = Device.waitFor(5_000) { Device.shown(window, "🌻") }
        assertNotNull("no result shown", result)
        val at = IntArray(2).also { result!!.getLocationInWindow(it) }
        val keysAt = IntArray(2).also { Device.keys(ime).getLocationInWindow(it) }
        assertTrue("the result is under the keys", at[1] + result!!.height <= keysAt[1])
        result.performClick()
        Device.waitFor { field.text.toString().takeIf { it.isNotEmpty() } }
        assertEquals("🌻", field.text.toString())

        // The panel closes; the user types a word and opens it again: it shows the emoji in the recents. Back on the
        // letters (ABC), the word stays and the next key follows it.
        Device.until(5_000) { Device.views(window).none { it.id == R.id.search && it.isShown } }
        Device.type(ime, "ok")
        Device.tapKey(ime, -11)
        val recent = Device.waitFor(5_000) { Device.shown(window, "🌻") } as TextView?
        assertNotNull("no recent emoji", recent)
        // The recent emoji shows whole (its row has its height), below the search field.
        val box = window.findViewById<View>(R.id.search_field_box)!!
        fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]
        assertTrue("the emoji is cut", recent!!.height >= recent.lineHeight)
        assertTrue("the emoji is under the search field", top(recent) >= top(box) + box.height)
        Device.tap(window, "ABC")
        Device.type(ime, ".")
        assertEquals("🌻ok.", field.text.toString())
        // With the panel closed, the emoji key is drawn plain again.
        val emojiKey = Device.keys(ime).keyboard.keys.first { it.codes[0] == -11 }
        assertFalse("the emoji key is drawn pressed", android.R.attr.state_pressed in emojiKey.currentDrawableState)
    }

    companion object {
        /** The device's key store, which the app's encrypted preferences need (the host installs it). */
        @JvmStatic @BeforeClass fun device() = AndroidKeyStoreProvider.install()
    }
}
