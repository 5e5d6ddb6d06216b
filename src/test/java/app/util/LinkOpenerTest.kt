package app.util

import android.os.Looper
import android.util.Base64
import app.keyboard.setup.AppComponent
import java.nio.file.Files
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import keystore.AndroidKeyStoreProvider
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StandInServers

/**
 * From the start: the app's link opener (the toolbar's brand and web-link buttons use it)
 * opens a shop's address as the SDK's monetised link: the wallet's redirect carrying the address,
 * the campaign, the device key's public half and a signature. In landscape the system's browser
 * opens it (the in-keyboard browser needs portrait), and the wallet server sends the user on to the shop.
 */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox (a key no class has): the application starts the SDK once per process.
@Config(sdk = [35], qualifiers = "land", instrumentedPackages = ["sandbox.LinkOpenerTest"])
class LinkOpenerTest {
    companion object {
        private lateinit var servers: StandInServers

        @JvmStatic @BeforeClass fun device() { AndroidKeyStoreProvider.install(); servers = StandInServers(8790, Files.createTempDirectory("links").toFile()) }

        @JvmStatic @AfterClass fun stop() = servers.stop()
    }

    @Test
    fun shopLinkOpensAsSignedWalletLink() {
        val app = RuntimeEnvironment.getApplication()
        // The signing key is made off the main thread at start.
        var opened = false
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            opened = runCatching { AppComponent.getInstance().getDispatcher().openLink("shop.example/item?id=3") }.isSuccess
            if (opened) break
            Thread.sleep(50)
        }
        assertTrue(opened)

        val link = shadowOf(app).nextStartedActivity.data!!
        println("opened: $link")
        assertEquals("http://127.0.0.1:8790/wallet", "${link.scheme}://${link.authority}${link.path}")
        assertEquals("https://shop.example/item?id=3", link.getQueryParameter("u"))
        val pk = Base64.decode(link.getQueryParameter("pk"), Base64.URL_SAFE or Base64.NO_PADDING)
        assertEquals("RSA", KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(pk)).algorithm)
        assertTrue(link.getQueryParameter("signature")!!.matches(Regex("[0-9a-f]{1,32}")))
        // The wallet server sends the user on to the shop.
        val redirect = OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(link.toString()).build()).execute()
        assertEquals("https://shop.example/item?id=3", redirect.header("Location"))
    }
}
