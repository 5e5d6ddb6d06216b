package themes

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calsara.keyboard.Device
import com.calsara.keyboard.features.mainApp.MainAppActivity
import keystore.AndroidKeyStoreProvider
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 8, themes tab: the home tab's "Themes" opens the themes tab, which lists the bundled themes (assets/KBThemes.json). */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox (a key no class has): the app initialises once per process.
@Config(sdk = [35], instrumentedPackages = ["sandbox.ThemesFragment2Test"])
class ThemesFragment2Test {
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun themesTabListsBundledThemes() {
        Device.enableKeyboard(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(MainAppActivity::class.java).setup().get()
        val root = activity.window.decorView
        val themes = find(root, "Themes")!!
        (generateSequence(themes) { it.parent as? View }.firstOrNull { it.isClickable } ?: themes).performClick()
        var shown: View? = null
        for (i in 0 until 100) {
            // The wallpaper lookup and the theme list run off the main thread.
            shadowOf(Looper.getMainLooper()).idle()
            shown = find(root, "Default")
            if (shown != null) break
            Thread.sleep(50)
        }
        assertTrue(activity.supportFragmentManager.fragments.any { it is ThemesFragment2 })
        assertTrue("bundled theme shown", shown != null)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun device() {
            AndroidKeyStoreProvider.install()
        }
    }
}
