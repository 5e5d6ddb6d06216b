package app.wallpapers

import android.app.WallpaperManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calsara.keyboard.Device
import com.calsara.keyboard.features.mainApp.MainAppActivity
import keystore.AndroidKeyStoreProvider
import org.junit.AfterClass
import org.junit.Assert.assertNotNull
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
import java.time.Duration
import java.util.Collections

/**
 * The wallpapers synced from the sync server (stubs/server/sync) are listed; a wallpaper
 * opens its preview, and "Home screen" sets it on the device.
 */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox (a key no class has): the app initialises once per process.
@Config(sdk = [35], instrumentedPackages = ["sandbox.WallpapersFragmentTest"])
class WallpapersFragmentTest {
    /**
     * The search is depth first and returns the first match; isShown also checks ancestors, so
     * views under a hidden parent never match.
     */
    private fun find(view: View, match: (View) -> Boolean): View? = when {
        view.isShown && match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }

    private fun text(text: String): (View) -> Boolean = { it is TextView && it.text.toString() == text }

    /**
     * Each of the 300 rounds moves the looper clock on 100 ms and sleeps 100 ms, which gives
     * background work about 30 seconds in real time.
     */
    private fun await(root: View, what: String, match: (View) -> Boolean): View {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            find(root, match)?.let { return it }
            Thread.sleep(100)
        }
        throw AssertionError("no $what; sync requests: $requests")
    }

    /**
     * Walks up from the view to the first clickable ancestor, because a row's text is often not
     * clickable itself.
     */
    private fun tap(view: View) = (generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable } ?: view).performClick()

    @Test
    fun syncedWallpaperIsSetOnTheHomeScreen() {
        val app = RuntimeEnvironment.getApplication()
        Device.enableKeyboard(app)
        Device.online(app)
        // The user opens the tab once the start's sync has brought the wallpapers (the tab loads them as it opens).
        val synced = System.currentTimeMillis() + 30_000
        // A null status or null vibes counts as not synced, and after 30 seconds the loop gives
        // up; the awaits below then fail with the recorded requests.
        while (com.qualeren.sdk.MochaSdk.syncStatusLiveData().value?.vibes?.isFullySynced != true && System.currentTimeMillis() < synced) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        val activity = Robolectric.buildActivity(MainAppActivity::class.java).setup().get()
        val root = activity.window.decorView
        tap(await(root, "Wallpapers button", text("Wallpapers")))
        // The grid counts only once its adapter holds items, not merely once it is shown.
        val grid = await(root, "wallpapers grid") { it is androidx.recyclerview.widget.RecyclerView && it.adapter is WallpaperAdapter && it.adapter!!.itemCount > 0 } as ViewGroup
        // A direct child of the grid is one wallpaper item.
        tap(await(grid, "wallpaper") { it.parent === grid })
        // The preview's toolbar shows its title.
        await(root, "toolbar title", text(app.getString(com.jalbedor.keyboard.R.string.main_app_themes_wallpapers)))
        tap(await(root, "set button") { it.id == com.jalbedor.keyboard.R.id.set_wallpaper })
        // The set dialog shows in its own window (a theme preview may also have opened when a synced
        // theme finished downloading).
        val option = text(app.getString(com.jalbedor.keyboard.R.string.main_app_themes_wallpapers_set_home))
        var home: View? = null
        // Dialogs have their own windows outside the activity's decor view, so each showing dialog
        // is searched, and the looper is idled only while no option has been found.
        repeat(50) {
            home = org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }
                .firstNotNullOfOrNull { d -> d.window?.decorView?.let { find(it, option) } }
            if (home == null) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        tap(home ?: throw AssertionError("no home screen option"))
        val manager = WallpaperManager.getInstance(app)
        // Polls for up to 100 rounds until the system wallpaper bitmap is set.
        repeat(100) { if (shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM) == null) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(100) } }
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM))
    }

    companion object {
        private lateinit var servers: StandInServers
        /**
         * Synchronized because the server's handler thread adds paths while the test thread reads
         * them.
         */
        private val requests = Collections.synchronizedList(mutableListOf<String>())

        @JvmStatic @BeforeClass fun device() {
            AndroidKeyStoreProvider.install()
            servers = StandInServers(8790, File("stubs/server/sync"))
            servers.http.removeContext("/sync/")
            servers.http.createContext("/sync/") { requests += it.requestURI.path; servers.sync.handle(it) }
        }

        @JvmStatic @AfterClass fun stop() = servers.stop()
    }
}
