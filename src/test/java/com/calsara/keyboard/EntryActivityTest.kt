package com.calsara.keyboard

import android.content.Intent
import com.calsara.keyboard.features.mainApp.MainAppActivity
import com.qualeren.keyboard.framework.activation.internal.ActivationActivity
import keystore.AndroidKeyStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** App launch: the launcher's entry opens a web link, the activation flow, or (keyboard on) the app. */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox (a key no class has): the app initialises once per process.
@Config(sdk = [35], instrumentedPackages = ["sandbox.EntryActivityTest"])
class EntryActivityTest {
    @Test
    fun launchOpensLinkActivationOrTheApp() {
        val app = RuntimeEnvironment.getApplication()
        val link = Robolectric.buildActivity(EntryActivity::class.java,
            Intent().putExtra("open-url-in-browser", "https://example.com/offer")).create().get()
        val view = shadowOf(link).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://example.com/offer", view.dataString)
        assertTrue(link.isFinishing)

        // Any other link falls through to the normal start: the keyboard is off, so the activation flow.
        Robolectric.buildActivity(EntryActivity::class.java, Intent().putExtra("open-url-in-browser", "file:///x")).create()
        assertEquals(ActivationActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        // Enabled but not picked yet: still the activation flow.
        Device.enableKeyboard(app, select = false)
        Robolectric.buildActivity(EntryActivity::class.java).create()
        assertEquals(ActivationActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        Device.enableKeyboard(app)
        val entry = Robolectric.buildActivity(EntryActivity::class.java).create().get()
        assertEquals(MainAppActivity::class.java.name, shadowOf(entry).nextStartedActivity.component?.className)
        // The entry shows nothing itself: it leaves the back stack once it has started the next screen.
        assertTrue(entry.isFinishing)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun device() = AndroidKeyStoreProvider.install()
    }
}
