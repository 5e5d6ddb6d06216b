package com.qualeren.sdk.internal.repository.qa

import android.content.Intent
import android.os.Looper
import android.text.InputType
import com.calsara.keyboard.Device
import com.qualeren.sdk.MochaSdk
import java.io.File
import keystore.AndroidKeyStoreProvider
import org.junit.AfterClass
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
 * From the start: once the start's sync has brought the brands and typing in a browser's
 * address field has opened the keyboard's search widget on them, the QA broadcast makes its results
 * list write the brand rows' labels, links and screen positions to brands.json.
 */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox (a key no class has): the application starts the SDK once per process.
@Config(sdk = [35], instrumentedPackages = ["sandbox.QaRepositoryTest"])
class QaRepositoryTest {
    companion object {
        private lateinit var servers: StandInServers

        /** The device's key store, and the app's servers on this machine with the stand-in sync data. */
        @JvmStatic @BeforeClass fun device() { AndroidKeyStoreProvider.install(); servers = StandInServers(8790, File("stubs/server/sync")) }

        @JvmStatic @AfterClass fun stop() = servers.stop()
    }

    @Test
    fun dumpBroadcastWritesTheBrandRowsPositions() {
        val app = RuntimeEnvironment.getApplication()
        Device.online(app)
        Device.until { Device.offMain { MochaSdk.getSyncStatus()?.brands?.items == 3 } }

        // The keyboard on a browser's address field (the widget searches there), as the system starts it.
        val field = Device.field { inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI }
        Device.type(Device.startKeyboard(field), "north")

        val dump = File(app.getExternalFilesDir(null), "brands.json")
        Device.until {
            app.sendBroadcast(Intent("com.qualeren.sdk.intent.action.DUMP_BRANDS").setPackage(app.packageName))
            shadowOf(Looper.getMainLooper()).idle()
            dump.isFile && dump.readText() != "[]"
        }
        println("field: ${field.text}, dump: ${if (dump.isFile) dump.readText() else "none"}")
        // The widget's brand rows, as [{"label", "link", "x1", "y1", "x2", "y2"}, ...].
        assertTrue(dump.readText(), dump.readText().contains("\"label\":\"northwind\",\"link\":\"https://northwind.example\""))
    }
}
