package com.qualeren.keyboard.framework.activation.internal

import keystore.AndroidKeyStoreProvider
import org.junit.BeforeClass
import android.content.ComponentName
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import app.activation.benefits.PageOneFragment
import com.calsara.keyboard.CalsaraIME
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
import welcome.WelcomeFragment
import java.time.Duration

/**
 * Job 4: splash, benefit slides, then the enable page opens the system's keyboard settings and
 * keeps checking until the keyboard is enabled there, then brings the flow back.
 */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox (a key no class has): the app initialises once per process.
@Config(sdk = [35], instrumentedPackages = ["sandbox.ActivationActivityTest"])
class ActivationActivityTest {
    @Test
    fun slidesThenEnableInSystemSettings() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(ActivationActivity::class.java).setup().get()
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

        val ime = ComponentName(app, CalsaraIME::class.java)
        shadowOf(app.getSystemService(InputMethodManager::class.java))
            .setEnabledInputMethodInfoList(listOf(InputMethodInfo(app.packageName, ime.className, "keyboard", null)))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(ActivationActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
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
