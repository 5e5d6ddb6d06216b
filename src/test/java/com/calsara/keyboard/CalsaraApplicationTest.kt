package com.calsara.keyboard

import androidx.preference.PreferenceManager
import androidx.work.WorkManager
import app.config.PrefsHelper
import app.plugins.ErrorPlugins
import app.storage.CloseUtils
import app.util.AppLog
import com.calsara.keyboard.features.mainApp.MainAppActivity
import keystore.AndroidKeyStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Application start: error handlers, install variant, injection of the app's activity, WorkManager, legacy preferences. */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox (a key no class has): the app initialises once per process.
@Config(sdk = [35], instrumentedPackages = ["sandbox.CalsaraApplicationTest"])
class CalsaraApplicationTest {
    @Test
    fun startInitialisesTheApp() {
        val app = RuntimeEnvironment.getApplication() as CalsaraApplication
        assertNotNull(AppLog.errorHandler)
        assertNotNull(ErrorPlugins.errorHandler)
        assertTrue(PrefsHelper.hasInstallVariant(app))
        WorkManager.getInstance(app)
        // The start's injection reaches the companion app's activity.
        Device.enableKeyboard(app)
        Robolectric.buildActivity(MainAppActivity::class.java).setup()

        // A later start copies the legacy defaults once, into the empty new store.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("theme", "dark").commit()
        CloseUtils.defaultSharedPreferences(app).edit().clear().commit()
        app.onCreate()
        assertEquals("dark", CloseUtils.defaultSharedPreferences(app).getString("theme", null))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun device() = AndroidKeyStoreProvider.install()
    }
}
