package com.qualeren.sdk

import com.calsara.keyboard.Device
import java.io.File
import java.nio.file.Files
import keystore.AndroidKeyStoreProvider
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.StandInServers

/**
 * From the start: the stickers and brands the sync server holds reach mocha.db, and the
 * app's calls find them: the sticker packs (stickers panel and tab), the stickers panel's search
 * (searchVibes) and the keyboard's brand search (search with brands).
 */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox (a key no class has): the application starts the SDK once per process.
@Config(sdk = [35], instrumentedPackages = ["sandbox.MochaSdkSearchTest"])
class MochaSdkSearchTest {
    companion object {
        private lateinit var servers: StandInServers

        @JvmStatic @BeforeClass fun device() {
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

        @JvmStatic @AfterClass fun stop() = servers.stop()
    }

    @Test
    fun syncedStickersAndBrandsAreFound() {
        val app = RuntimeEnvironment.getApplication()
        Device.online(app)
        Device.until { Device.offMain { MochaSdk.getSyncStatus()!!.let { it.vibes.items == 1 && it.brands.items == 1 } } }

        assertEquals(listOf("Winter"), Device.offMain { runBlocking { MochaSdk.Vibes().getPacks(Vibe.Type.STICKER).map { it.name } } })
        assertEquals(listOf("Snowman"), Device.offMain { runBlocking { MochaSdk.Search().searchVibes(Vibe.Type.STICKER, "snowman").map { it.name } } })
        var brands: List<String?>? = null
        MochaSdk.Search().search(Search("uber").brands()) { results -> brands = results.results.map { (it as Brand).shortName } }
        Device.until { brands != null }
        assertEquals(listOf("Uber"), brands)
    }
}
