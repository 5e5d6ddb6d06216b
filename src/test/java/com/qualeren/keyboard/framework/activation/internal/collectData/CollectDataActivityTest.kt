package com.qualeren.keyboard.framework.activation.internal.collectData

import android.widget.Button
import app.activation2.OnboardingPreferences
import com.calsara.keyboard.Device
import com.calsara.keyboard.features.mainApp.MainAppActivity
import com.jalbedor.keyboard.R
import keystore.AndroidKeyStoreProvider
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StandInServers
import java.io.File

/**
 * Data-collection consent: once the start's sync brings a client config that turns the
 * above-keyboard advert on, the app asks the question; the answer is stored and not asked again.
 */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox (a key no class has): the app initialises once per process.
@Config(sdk = [35], instrumentedPackages = ["sandbox.CollectDataActivityTest"])
class CollectDataActivityTest {
    @Test
    fun appAsksForConsentAndStoresTheAnswer() {
        val app = RuntimeEnvironment.getApplication()
        Device.enableKeyboard(app)
        Device.online(app)
        val onboarding = OnboardingPreferences(app)
        Device.until { onboarding.preferences.getBoolean("show_data_collect_screen", false) }

        val main = Robolectric.buildActivity(MainAppActivity::class.java).setup().get()
        val question = shadowOf(main).nextStartedActivity
        assertEquals(CollectDataActivity::class.java.name, question?.component?.className)

        val consent = Robolectric.buildActivity(CollectDataActivity::class.java, question).setup().get()
        consent.findViewById<Button>(R.id.firstButton)!!.performClick()
        assertTrue(consent.isFinishing)
        assertTrue(onboarding.preferences.getBoolean("asked_about_data_collection", false))
        assertTrue(onboarding.preferences.getBoolean("user_accepted_data_collection", false))
        assertFalse(onboarding.preferences.getBoolean("show_data_collect_screen", true))
        // Opened again, the app does not ask again.
        assertNull(shadowOf(Robolectric.buildActivity(MainAppActivity::class.java).setup().get()).nextStartedActivity)
    }

    companion object {
        private lateinit var servers: StandInServers

        /** The device's key store, and the app's servers with a client config that turns the above-keyboard advert on. */
        @JvmStatic @BeforeClass fun device() { AndroidKeyStoreProvider.install(); servers = StandInServers(8790, File("stubs/server/consent")) }

        @JvmStatic @AfterClass fun stop() = servers.stop()
    }
}
