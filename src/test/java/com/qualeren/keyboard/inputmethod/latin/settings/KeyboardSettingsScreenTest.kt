package com.qualeren.keyboard.inputmethod.latin.settings

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import com.calsara.keyboard.Device
import com.jalbedor.keyboard.R
import keystore.AndroidKeyStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.prefixWithAppId
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
// Its own sandbox (a key no class has): the app initialises once per process.
@Config(sdk = [35], instrumentedPackages = ["sandbox.KeyboardSettingsScreenTest"])
class KeyboardSettingsScreenTest {

    @Test
    fun turningAutoCapitalisationOffInTheToolbarsSettingsChangesTyping() {
        val field = Device.field()
        val ime = Device.startKeyboard(field)
        val window = Device.window(ime)

        // The toolbar's buttons come from its configuration, loaded off the main thread: each tap waits, as a person would.
        Device.tap(window, "settings")
        Device.tap(window, "Preferences")
        Device.tap(window, "Auto-capitalisation")
        Device.tap(window, "settings") // the toolbar's back button of the sub-page
        Device.tap(window, "Languages") // the main list is back
        Device.tap(window, "Keyboard") // the switcher closes the page: the keys are back
        Device.type(ime, "hi")

        assertEquals("hi", field.text.toString())
    }

    @Test
    @Config(instrumentedPackages = ["sandbox.PreferencesScrolling"]) // a sandbox of its own too
    fun scrollingThePreferencesChangesNoSetting() {
        val window = Device.window(Device.startKeyboard(Device.field()))
        Device.tap(window, "settings")
        Device.tap(window, "Preferences")
        // The user drags the list up (it expands), down to its end and back to its top: the rows are rebound.
        val list = window.requireViewById<View>(R.id.settingsRecyclerView)
        listOf(-400f, -300f, 300f).forEach { dy -> listOf(0f to MotionEvent.ACTION_DOWN, 0.5f to MotionEvent.ACTION_MOVE, 1f to MotionEvent.ACTION_MOVE, 1f to MotionEvent.ACTION_UP)
            .forEachIndexed { i, (f, a) -> list.dispatchTouchEvent(MotionEvent.obtain(0, i * 25L, a, list.width / 2f, list.height / 2f + f * dy, 0)) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }

        // The number row, off, was not turned on by the rows bound to its reused switch.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences(prefixWithAppId("preferences"), 0).getBoolean("numbers_row", false))
    }

    companion object {
        /** The device's key store, which the app's encrypted preferences need (the host installs it). */
        @JvmStatic @BeforeClass fun device() = AndroidKeyStoreProvider.install()
    }
}
