package com.qualeren.sdk

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Looper
import java.io.File
import java.nio.file.Files
import keystore.AndroidKeyStoreProvider
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.StandInServers

/**
 * Job 33 from the start: the stickers and brands the sync server holds reach mocha.db, and the
 * app's calls find them: the sticker packs (stickers panel and tab), the stickers panel's search
 * (searchVibes) and the keyboard's brand search (search with brands).
 */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox (a key no class has): the application starts the SDK once per process.
@Config(sdk = [35], instrumentedPackages = ["sandbox.MochaSdkSearchTest"])
class MochaSdkSearchTest {
    companion object {
        private lateinit var servers: StandInServers

        @JvmStatic
        @BeforeClass
        fun device() {
            AndroidKeyStoreProvider.install()
            val data = Files.createTempDirectory("search").toFile()
            // The platform SQLite has no FTS5 or spellfix1: the client config turns the FTS search off.
            File(data, "config.json").writeText("""[{"search_config": {"fts_search": false}}]""")
            File(data, "vibes.json").writeText("""[{"uid": "sticker/snowman", "type": "sticker", "created_at": 1765789200000, "name": "Snowman",
                "thumbnail": "http://127.0.0.1:8790/files/snowman.png", "rank": 1, "keywords": ["snowman", "winter"], "categories": ["Winter"],
                "creatives": [{"url": "http://127.0.0.1:8790/files/snowman.png", "type": "image/png", "width": 64, "height": 64}]}]""")
            File(data, "brands.json").writeText("""[{"uid": "b1", "type": "brand", "title": "Uber", "shortName": "Uber", "link": "https://uber.example",
                "description": "Rides and taxis", "rank": 1, "site": "uber.example", "rootDomain": "uber.example", "keywords": ["taxi", "ride"],
                "search_terms": ["uber"], "categories": ["travel"]}]""")
            servers = StandInServers(8790, data)
        }

        @JvmStatic
        @AfterClass
        fun stop() = servers.stop()
    }

    @Test
    fun syncedStickersAndBrandsAreFound() {
        val app = RuntimeEnvironment.getApplication()
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        shadowOf(cm).networkCallbacks.forEach { it.onCapabilitiesChanged(cm.activeNetwork!!, caps) }
        @Suppress("DEPRECATION")
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 90)
            .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_FULL))
        waitFor { offMain { MochaSdk.getSyncStatus()!!.let { it.vibes.items == 1 && it.brands.items == 1 } } }

        assertEquals(listOf("Winter"), offMain { runBlocking { MochaSdk.Vibes().getPacks(Vibe.Type.STICKER).map { it.name } } })
        assertEquals(listOf("Snowman"), offMain { runBlocking { MochaSdk.Search().searchVibes(Vibe.Type.STICKER, "snowman").map { it.name } } })
        var brands: List<String?>? = null
        MochaSdk.Search().search(Search("uber").brands()) { results -> brands = results.results.map { (it as Brand).shortName } }
        waitFor { brands != null }
        assertEquals(listOf("Uber"), brands)
    }

    /** mocha.db may not be read on the main thread; the main looper keeps running meanwhile. */
    private fun <T> offMain(block: () -> T): T {
        var result: Result<T>? = null
        val worker = thread { result = runCatching(block) }
        while (worker.isAlive) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result!!.getOrThrow()
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }
}
