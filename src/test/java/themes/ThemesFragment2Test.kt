package themes

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.keyboard.setup.AppComponent
import com.calsara.keyboard.Device
import com.calsara.keyboard.features.mainApp.MainAppActivity
import com.calsara.keyboard.features.mainApp.themes.themes.ThemeStateView
import com.calsara.keyboard.features.mainApp.themes.themes.ThemeView
import com.jalbedor.keyboard.R
import keystore.AndroidKeyStoreProvider
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.StandInServers
import java.io.File
import java.time.Duration

/**
 * Themes tab: the synced themes (stubs/server/sync/keyboard_themes.json) are downloaded; the
 * one whose zip matches its SHA-256 is imported and listed with the bundled ones, and applied from
 * its preview it is the keyboard's theme, and its tile bears the applied mark; a tap on the one with a wrong SHA-256
 * shows the error.
 */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox (a key no class has): the app initialises once per process.
@Config(sdk = [35], instrumentedPackages = ["sandbox.ThemesFragment2Test"])
class ThemesFragment2Test {
    private fun await(what: String, until: () -> Boolean) {
        repeat(300) { if (until()) return; shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(100) }
        throw AssertionError("no $what")
    }

    private fun views(v: View, match: (View) -> Boolean): List<View> = if (!v.isShown) emptyList() else
        (if (match(v)) listOf(v) else emptyList()) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), match) } } ?: emptyList())

    private fun tap(view: View) = (generateSequence(view) { it.parent as? View }.first { it.isClickable }).performClick()

    @Test
    fun syncedThemeIsDownloadedAndAppliedAndABadChecksumShowsTheError() {
        val app = RuntimeEnvironment.getApplication()
        Device.enableKeyboard(app)
        Device.online(app)
        val controller = Robolectric.buildActivity(MainAppActivity::class.java).setup()
        tap(views(controller.get().window.decorView) { (it as? android.widget.TextView)?.text?.toString() == "Themes" }.first())
        // 3 bundled themes, then the imported one and the one left to download. The list loads with
        // the tab's view: until the sync has brought the themes, the user turns the phone (the
        // screen is made anew and loads the list again).
        val tiles = { views(controller.get().window.decorView) { it.id == R.id.image && it.parent?.parent is RecyclerView } }
        for (i in 0 until 60) {
            await("themes") { tiles().size >= 3 }
            if (tiles().size == 5) break
            Thread.sleep(500)
            controller.recreate()
        }
        assertEquals(5, tiles().size)

        val toasts = ShadowToast.shownToastCount()
        tap(tiles()[4])
        await("download error") { ShadowToast.shownToastCount() > toasts }
        assertEquals(app.getString(R.string.mocha_utils_error_message_generic), ShadowToast.getTextOfLatestToast())

        tap(tiles()[3])
        await("preview") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        await("apply button") { dialog.findViewById<View>(R.id.themePickerButton)?.isEnabled == true }
        dialog.findViewById<View>(R.id.themePickerButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val keyboardThemes = AppComponent.Holder.instance.getImageLoader()
        assertEquals("ocean", keyboardThemes.getCurrentTheme().id)
        assertEquals(0xFF0B3D5C.toInt(), keyboardThemes.getThemeAttributes().keyboardBackgroundColor)
        // The tab moves its applied mark (the tile's state FailedState) from the default theme to the applied one.
        val state = { tile: View -> (views(tile.parent as View) { it is ThemeStateView }.single() as ThemeStateView).state }
        await("applied mark") { state(tiles()[3]) == ThemeView.ThemeState.FailedState }
        assertEquals(ThemeView.ThemeState.IdleState, state(tiles()[0]))
    }

    companion object {
        private lateinit var servers: StandInServers

        @JvmStatic @BeforeClass fun device() { AndroidKeyStoreProvider.install(); servers = StandInServers(8790, File("stubs/server/sync")) }

        @JvmStatic @AfterClass fun stop() = servers.stop()
    }
}
