package com.qualeren.keyboard.framework.activation.internal

import keystore.AndroidKeyStoreProvider
import org.junit.BeforeClass
import android.os.Looper
import android.provider.Settings
import android.view.View
import app.activation.benefits.PageOneFragment
import activation.ActivationSwitchFragment
import com.calsara.keyboard.Device
import com.jalbedor.keyboard.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import permission.PageFiveFragment
import welcome.WelcomeFragment
import java.time.Duration

/**
 * Splash, benefit slides, then the enable page opens the system's keyboard settings and
 * keeps checking until the keyboard is enabled there, then brings the same flow back on the switch
 * page, which stays until the keyboard is picked.
 */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox (a key no class has): the app initialises once per process.
@Config(sdk = [35], instrumentedPackages = ["sandbox.ActivationActivityTest"])
class ActivationActivityTest {
    @Test
    fun slidesThenEnableInSystemSettings() {
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(ActivationActivity::class.java).setup()
        val activity = controller.get()
        fun tap(id: Int) {
            activity.findViewById<View>(id)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        fun page() = activity.supportFragmentManager.fragments.last()

        tap(R.id.button)
        assertTrue(page() is PageOneFragment)
        tap(R.id.button)
        assertTrue(page() is WelcomeFragment)
        tap(R.id.addButton)
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(app).nextStartedActivity.action)
        controller.pause().stop() // the settings cover the flow

        Device.enableKeyboard(app, select = false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val back = shadowOf(app).nextStartedActivity
        assertEquals(ActivationActivity::class.java.name, back?.component?.className)
        // The system brings the same activity back with that intent.
        controller.restart().newIntent(back).resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page() is ActivationSwitchFragment)
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page() is ActivationSwitchFragment)

        Device.enableKeyboard(app) // picked: the window has its focus back from the picker
        controller.windowFocusChanged(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page() is PageFiveFragment)
    }

    companion object {
        /** The device's key store, which the app's encrypted preferences need (the host installs it). */
        @JvmStatic
        @BeforeClass
        fun device() {
            AndroidKeyStoreProvider.install()
        }
    }
}
