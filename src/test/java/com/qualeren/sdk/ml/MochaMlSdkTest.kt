package com.qualeren.sdk.ml

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.BatteryManager
import android.os.Looper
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import server.StandInServers

/**
 * Job 36 from the start: once the device is on an unmetered network, the first sync starts the
 * on-device models, their files come from the model server (stubs/server/models), and the SDK
 * predicts the next word and finds a brand in typed text.
 */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox (a key no class has): the application starts the SDK once per process.
@Config(sdk = [35], instrumentedPackages = ["sandbox.MochaMlSdkTest"])
class MochaMlSdkTest {
    companion object {
        private lateinit var servers: StandInServers

        @JvmStatic
        @BeforeClass
        fun device() {
            AndroidKeyStoreProvider.install()
            val data = Files.createTempDirectory("ml").toFile().apply { File(this, "config.json").writeText("[{}]") }
            servers = StandInServers(8790, data)
        }

        @JvmStatic
        @AfterClass
        fun stop() = servers.stop()
    }

    @Test
    fun modelsDownloadThenNextWordIsPredictedAndBrandFound() {
        val app = RuntimeEnvironment.getApplication()
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED,
            NetworkCapabilities.NET_CAPABILITY_NOT_METERED).forEach { shadowOf(caps).addCapability(it) }
        // On Wi-Fi: the model downloads wait for an unmetered network.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        shadowOf(cm).networkCallbacks.forEach { it.onCapabilitiesChanged(cm.activeNetwork!!, caps) }
        @Suppress("DEPRECATION")
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 90)
            .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_FULL))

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
