/*
 * Creates the keyboard service under Robolectric, gives it its input view, then hands it a copy of
 * its own configuration with the night bit set; once the main looper is drained, the SDK's data
 * store must report dark mode as on.
 */
package com.qualeren.sdk.search

import android.content.res.Configuration
import android.os.Looper
import com.calsara.keyboard.CalsaraIME
import com.qualeren.sdk.internal.framework.di.SdkComponent
import di.modules.AppComponents
import keystore.AndroidKeyStoreProvider
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * When the device turns night mode on, the keyboard tells the SDK, which keeps it for its
 * search screens. Own sandbox (instrumentedPackages): the app initialises once per process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], instrumentedPackages = ["sandbox.NightModeReceiverTest"])
class NightModeReceiverTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun device() = AndroidKeyStoreProvider.install()
    }

    @Test
    fun nightModeReachesTheSdk() {
        val ime = Robolectric.buildService(CalsaraIME::class.java).create().get()
        ime.setInputView(ime.onCreateInputView())
        // Copying the service's current configuration leaves every other setting as it was, so
        // night mode is the only change the keyboard sees.
        val night = Configuration(ime.resources.configuration).apply {
            uiMode = Configuration.UI_MODE_TYPE_NORMAL or Configuration.UI_MODE_NIGHT_YES
        }
        ime.onConfigurationChanged(night)
        // Work that the change posted to the main thread runs here, before the store is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(true, (AppComponents.framework as SdkComponent).dataStore.uiDarkModeState.get())
    }
}
