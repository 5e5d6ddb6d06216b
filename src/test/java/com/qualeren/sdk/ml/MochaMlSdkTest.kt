package com.qualeren.sdk.ml

import android.os.Looper
import com.calsara.keyboard.Device
import com.qualeren.sdk.MochaSdk
import java.io.File
import java.nio.file.Files
import keystore.AndroidKeyStoreProvider
import kotlinx.coroutines.Dispatchers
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
import server.StandInServers

/**
 * From the start: once the device is on an unmetered network, the first sync starts the
 * on-device models, their files come from the model server (stubs/server/models), and the SDK
 * predicts the next word and finds a brand in typed text.
 */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox (a key no class has): the application starts the SDK once per process.
@Config(sdk = [35], instrumentedPackages = ["sandbox.MochaMlSdkTest"])
class MochaMlSdkTest {
    companion object {
        private lateinit var servers: StandInServers

        @JvmStatic @BeforeClass fun device() {
            AndroidKeyStoreProvider.install()
            val data = Files.createTempDirectory("ml").toFile().apply { File(this, "config.json").writeText("[{}]") }
            servers = StandInServers(8790, data)
        }

        @JvmStatic @AfterClass fun stop() = servers.stop()
    }

    @Test
    fun modelsDownloadThenNextWordIsPredictedAndBrandFound() {
        val app = RuntimeEnvironment.getApplication()
        // On Wi-Fi: the model downloads wait for an unmetered network.
        Device.online(app, wifi = true)

        var words = emptyList<String>()
        var brands: List<String>? = null
        val deadline = System.currentTimeMillis() + 60_000
        while ((words.isEmpty() || brands.isNullOrEmpty()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
            runBlocking(Dispatchers.Default) {
                words = runCatching { MochaSdk.machineLearning.predictNextWord("Thank you, how are").map { it.word } }.getOrDefault(emptyList())
                brands = runCatching { MochaMlSdk.EnglishBrandFinder.identifyBrand("need a taxi ride home") }.getOrNull()
            }
        }
        println("next words: $words, brands: $brands")
        assertEquals("you", words.firstOrNull())
        assertEquals(listOf("Uber"), brands)
    }
}
