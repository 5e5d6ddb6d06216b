package app.factory

import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.di.providers.ThemeItem
import app.keyboard.setup.AppComponent
import com.calsara.keyboard.Device
import com.jalbedor.keyboard.R
import keystore.AndroidKeyStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// Its own sandbox (a key no class has): the app initialises once per process.
@Config(sdk = [35], instrumentedPackages = ["sandbox.KeyboardThemePickerTest"])
class KeyboardThemePickerTest {

    @Test
    fun theToolbarsThemesButtonOpensThePickerThatAppliesATheme() {
        val window = Device.window(Device.startKeyboard(Device.field()))
        val store = AppComponent.Holder.instance.getImageLoader()
        val before = store.getCurrentTheme().id
        fun toolbarColour() = ((window.findViewById<View>(R.id.toolbar)!!.background as LayerDrawable).getDrawable(1) as ColorDrawable).color
        val colourBefore = toolbarColour()

        Device.tap(window, "themes")
        // The panel in place of the keys lists the built-in themes (loaded off the main thread); the user picks one not in use.
        val list = window.findViewById<RecyclerView>(R.id.list)!!
        val adapter = list.adapter as ThemesButtonAdapter
        Device.until(5_000) { adapter.items.size > 1 }
        val index = adapter.items.indexOfFirst { it is ThemeItem && it.theme.id != before }
        val picked = adapter.items[index] as ThemeItem
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        Device.tap(window, "Apply")

        assertEquals(picked.theme.id, store.getCurrentTheme().id)
        // The keyboard is redrawn with it: the toolbar takes the picked theme's colour.
        assertNotEquals(colourBefore, toolbarColour())
        assertEquals(store.getThemeAttributes().toolbarBackgroundColor, toolbarColour())
        // And so do the keys: the keyboard's background, and the labels drawn on it.
        val keys = window.findViewById<View>(R.id.keyboard_view)!!
        assertEquals(store.getThemeAttributes().keyboardBackgroundColor or 0xFF000000.toInt(), (keys.background as ColorDrawable).color)
        val drawn = shadowOf(Canvas().also { keys.draw(it) })
        assertTrue("no key labels drawn", drawn.textHistoryCount > 0)
        assertEquals(store.getThemeAttributes().keyBordersTextColor, drawn.getDrawnTextEvent(0).paint.color)

        // The user opens the page again and closes it with the toolbar's keyboard button: the keys are back.
        Device.tap(window, "themes")
        Device.tap(window, "Keyboard")
        assertFalse(window.findViewById<View>(R.id.list)?.isShown ?: false)
        assertTrue(window.findViewById<View>(R.id.keyboard_view)!!.isShown)
    }

    companion object {
        /** The device's key store, which the app's encrypted preferences need (the host installs it). */
        @JvmStatic @BeforeClass fun device() = AndroidKeyStoreProvider.install()
    }
}
