package com.calsara.keyboard

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import java.time.Duration

/**
 * On an install with no test variant stored, the debug screen lists the variants; picking
 * one stores it and restarts the app at its entry.
 */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox (a key no class has): the app initialises once per process.
@Config(sdk = [35], instrumentedPackages = ["sandbox.DebugConfigActivityTest"])
class DebugConfigActivityTest {
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun pickingAVariantStoresItAndRestarts() {
        val app = RuntimeEnvironment.getApplication()
        val variants = app.getSharedPreferences("InstallVariant", 0)
        variants.edit().clear().commit()
        val activity = Robolectric.buildActivity(DebugConfigActivity::class.java).setup().get()

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the user reads the screen before tapping
        find(activity.window.decorView, "control (default)")!!.performClick()

        assertEquals("control", variants.getString("install_variant", null))
        assertTrue(activity.isFinishing)
        assertEquals(EntryActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    companion object {
        @JvmStatic @BeforeClass fun device() = AndroidKeyStoreProvider.install()
    }
}
