package com.qualeren.keyboard.framework.activation.internal.collectData

import android.widget.Button
import app.activation2.OnboardingPreferences
import com.calsara.keyboard.Device
import com.calsara.keyboard.features.mainApp.MainAppActivity
import com.jalbedor.keyboard.R
import keystore.AndroidKeyStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 5, data-collection consent: while the client config asks for it, the app shows the question and stores the answer. */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox (a key no class has): the app initialises once per process.
@Config(sdk = [35], instrumentedPackages = ["sandbox.CollectDataActivityTest"])
class CollectDataActivityTest {
    @Test
    fun appAsksForConsentAndStoresTheAnswer() {
        val app = RuntimeEnvironment.getApplication()
        Device.enableKeyboard(app)
        val onboarding = OnboardingPreferences(app)
        onboarding.setDataCollectScreenShown(true)

        val main = Robolectric.buildActivity(MainAppActivity::class.java).setup().get()
        val question = shadowOf(main).nextStartedActivity
        assertEquals(CollectDataActivity::class.java.name, question.component?.className)

        val consent = Robolectric.buildActivity(CollectDataActivity::class.java, question).setup().get()
        consent.findViewById<Button>(R.id.firstButton)!!.performClick()
        assertTrue(consent.isFinishing)
        assertTrue(onboarding.preferences.getBoolean("asked_about_data_collection", false))
        assertTrue(onboarding.preferences.getBoolean("user_accepted_data_collection", false))
        assertFalse(onboarding.preferences.getBoolean("show_data_collect_screen", true))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun device() = AndroidKeyStoreProvider.install()
    }
}
