package home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calsara.keyboard.Device
import com.calsara.keyboard.features.mainApp.MainAppActivity
import com.jalbedor.keyboard.R
import keystore.AndroidKeyStoreProvider
import org.junit.AfterClass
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
import org.robolectric.annotation.GraphicsMode
import server.StandInServers
import java.nio.file.Files

/** Home tab: MainAppActivity opens on the home tab and shows its tab buttons (each label on one line), the news server's feed, the version and the user id; Read opens a news item; a shop card shows its item's picture. */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox (a key no class has): the app initialises once per process.
@Config(sdk = [35], instrumentedPackages = ["sandbox.HomeFragmentTest"])
// Text is measured as drawn, so a label that does not fit its button wraps.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeFragmentTest {
    /** The titles of the shown news cards. */
    private fun titles(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { titles(view.getChildAt(it)) }
        view is TextView && view.id == R.id.title -> listOf(view.text.toString())
        else -> emptyList()
    }

    @Test
    fun homeTabShowsNewsFeed() {
        val app = RuntimeEnvironment.getApplication()
        Device.online(app)
        Device.enableKeyboard(app)

        val activity = Robolectric.buildActivity(MainAppActivity::class.java).setup().get()
        val root = activity.window.decorView
        val news = root.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.news)!!
        val shown = Device.waitFor(5_000) { titles(news).takeIf { it.isNotEmpty() } }
        // Newest first, as the server sends them (stubs/server/news), in a row of cards with their pictures.
        assertEquals("Winter sticker packs are out", shown?.first())
        assertEquals(3, news.adapter!!.itemCount)
        val card = news.getChildAt(0).findViewById<com.qualeren.keyboard.utils.PlaceholderImageView>(R.id.placeholderImage)!!
        assertTrue("no news picture", Device.until { card.width > 0 && card.image.drawable != null })
        assertTrue(root.findViewById<View>(R.id.newsLoadingFailedMessage)!!.visibility != View.VISIBLE)
        // The four tab buttons share their row, each label on one line.
        val tabs = root.findViewById<ViewGroup>(R.id.titleContainer)!!
        assertEquals(listOf(1, 1, 1, 1), (0 until tabs.childCount).map { (tabs.getChildAt(it) as TextView).lineCount })
        assertTrue(root.findViewById<TextView>(R.id.versionText)!!.text.startsWith("Version: "))
        assertTrue(root.findViewById<TextView>(R.id.userIdText)!!.text.isNotEmpty())
        // Outside the keyboard (no browser popup), a news item's Read opens its page in a browser.
        Device.tap(root, "Read")
        assertEquals("https://example.com/news/winter-stickers", shadowOf(app).nextStartedActivity.data!!.getQueryParameter("u"))
    }

    @Test
    fun shopCardShowsItsItemPicture() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val adapter = app.feed.ShopAdapter {}
        adapter.submitList(listOf(ItemModel("Trail shoe", null, null, "49", "http://127.0.0.1:8790/files/product-trail-shoe.png", null)))
        val holder = adapter.onCreateViewHolder(android.widget.FrameLayout(activity), 0)
        activity.setContentView(holder.itemView)
        adapter.onBindViewHolder(holder, 0)
        val card = holder.itemView.findViewById<com.qualeren.keyboard.utils.PlaceholderImageView>(R.id.itemImage)!!
        assertTrue("no shop picture", Device.until { card.image.drawable != null })
    }

    companion object {
        private lateinit var servers: StandInServers

        /** The device's part: the key store, and the stand-in servers at the app's servers setting (127.0.0.1:8790). */
        @JvmStatic @BeforeClass fun device() { AndroidKeyStoreProvider.install(); servers = StandInServers(8790, Files.createTempDirectory("home").toFile()) }

        @JvmStatic @AfterClass fun stop() = servers.stop()
    }
}
