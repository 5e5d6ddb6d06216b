package monetization

import android.content.Intent
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import com.calsara.keyboard.Device
import com.qualeren.keyboard.inputmethod.latin.suggestions.MoreSuggestionsView
import com.jalbedor.keyboard.R
import com.qualeren.sdk.internal.di.component.AppComponent
import di.modules.AppComponents
import keystore.AndroidKeyStoreProvider
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import quicklinks.QuickLinksPluginView
import server.StandInServers
import java.io.File

@RunWith(RobolectricTestRunner::class)
// Its own sandbox (a key no class has): the app initialises once per process.
@Config(sdk = [35], instrumentedPackages = ["sandbox.MonetizationPluginTest"])
/**
 * In a chat field, with no advert configured, the slot above the keys shows the quick links
 * that the start's sync brought from the sync server, and again after a word's more suggestions; a tapped quick link
 * opens in the browser.
 */
class MonetizationPluginTest {

    @Test
    fun aChatFieldShowsTheSyncedQuickLinksAboveTheKeys() {
        val app = RuntimeEnvironment.getApplication()
        // Online, with a good battery: the start's sync runs (WorkManager's constraints).
        Device.online(app)
        val field = Device.field {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE
            imeOptions = EditorInfo.IME_ACTION_SEND
        }
        val ime = Device.startKeyboard(field, packageName = "com.example.chat")
        val root = Device.window(ime)

        val link = Device.waitFor { Device.shown(root, "Northwind") }
        assertNotNull("no quick link above the keys", link)
        assertNotNull(Device.shown(root, "Sunny Travel"))
        // The strip has its own band above the toolbar: both show, neither covers the other.
        val toolbar = root.findViewById<View>(R.id.toolbar)!!
        val strip = generateSequence(link) { it.parent as? View }.first { it.parent == toolbar.parent }
        assertTrue(toolbar.isShown && toolbar.height > 0 && strip.height > 0)
        assertTrue("the quick links cover the toolbar", strip.bottom <= toolbar.top)

        // A word's more suggestions take the band while they show; once one is picked, the links are back.
        Device.type(ime, "th")
        Device.tap(root, "More")
        val more = Device.views(root).filterIsInstance<MoreSuggestionsView>().single()
        Device.tapKey(more, more.keyboard.keys.first())
        assertNotNull("no quick links after more", Device.waitFor(5_000) { Device.shown(root, "Northwind") })

        // With a browser installed, a tapped quick link opens its link there.
        Device.browser(app)
        Device.tap(root, "Northwind")
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened?.action)
        assertTrue(opened.dataString!!, opened.dataString!!.contains("northwind.example"))

        // Ranked first, a link without a thumbnail is left out of the strip: a tap still opens the link it shows.
        val ranked = (AppComponents.repository as AppComponent).quickLinksRepository.get().quickLinksLiveData
        val links = Device.views(root).filterIsInstance<QuickLinksPluginView>().single().viewModel
        val before = links.quickLinks
        ranked.postValue(listOf(ranked.value!!.last().copy(thumbnail = null)) + ranked.value!!)
        assertTrue(Device.until { links.quickLinks !== before })
        Device.tap(root, "Northwind")
        assertTrue(shadowOf(app).nextStartedActivity.dataString!!.contains("northwind.example"))
    }

    companion object {
        private lateinit var servers: StandInServers

        /** The device's key store, and the app's servers on this machine with the stand-in sync data. */
        @JvmStatic @BeforeClass fun device() { AndroidKeyStoreProvider.install(); servers = StandInServers(8790, File("stubs/server/sync")) }

        @JvmStatic @AfterClass fun stop() = servers.stop()
    }
}
