package com.qualeren.sdk

import app.variant.TestVariant
import com.calsara.keyboard.Device
import keystore.AndroidKeyStoreProvider
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.StandInServers
import java.io.File
import java.nio.file.Files
import java.util.Collections

/**
 * Jobs 30-32 as the app runs them: the manifest's application starts the SDK once (encrypted
 * preferences), and once the device is online the start's sync reaches the sync server
 * and the tracked start events are uploaded to the events server (the app's servers setting).
 * Its own sandbox (instrumentedPackages), since the SDK starts once per process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], instrumentedPackages = ["server"])
class MochaSdkStartTest {
    companion object {
        private lateinit var servers: StandInServers
        private val syncRequests = Collections.synchronizedList(mutableListOf<String>())

        @JvmStatic @BeforeClass fun device() {
            AndroidKeyStoreProvider.install()
            val data = Files.createTempDirectory("sdk-start").toFile().apply {
                File(this, "config.json").writeText("[{}]")
                File("stubs/server/sync/brands.json").copyTo(File(this, "brands.json"))
            }
            servers = StandInServers(8790, data)
            servers.http.removeContext("/sync/")
            servers.http.createContext("/sync/") { syncRequests += it.requestURI.path; servers.sync.handle(it) }
        }

        @JvmStatic @AfterClass fun stop() = servers.stop()
    }

    @Test
    fun startOpensTheSdkThenSyncsAndUploadsEvents() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(MochaSdk.SDK_ALREADY_INITIALIZED, MochaSdk.start(app, MochaSdkConfig("test", testVariant = TestVariant.CONTROL)))
        assertTrue(File(app.dataDir, "shared_prefs/mocha_preferences.xml").isFile)

        // The device goes online (validated network) with a good battery, as WorkManager checks.
        Device.online(app)

        Device.until { syncRequests.any { it.startsWith("/sync/data/") } && servers.events.events().isNotEmpty() }
        val state = "sync requests: $syncRequests, events: ${servers.events.events()}"
        assertTrue(state, syncRequests.any { it.startsWith("/sync/data/") })
        assertTrue(state, servers.events.events().isNotEmpty())

        // A table's diff sync ends once it reaches the server's tip: brands are not asked for again and again.
        Device.until(3_000) { false }
        assertEquals(syncRequests.toString(), 1, syncRequests.count { it == "/sync/refs/default/brands/control" })
    }
}
