package com.qualeren.keyboard.inputmethod.latin.settings

import com.calsara.keyboard.Device
import keystore.AndroidKeyStoreProvider
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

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

    companion object {
        /** The device's key store, which the app's encrypted preferences need (the host installs it). */
        @JvmStatic @BeforeClass fun device() = AndroidKeyStoreProvider.install()
    }
}
