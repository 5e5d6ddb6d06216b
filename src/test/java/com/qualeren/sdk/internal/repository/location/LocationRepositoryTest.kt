package com.qualeren.sdk.internal.repository.location

import android.Manifest
import android.location.Location
import com.calsara.keyboard.Device
import com.google.android.gms.location.LocationResult
import com.qualeren.sdk.AdvertResults
import com.qualeren.sdk.MochaSdk
import java.io.File
import java.nio.file.Files
import kotlin.concurrent.thread
import keystore.AndroidKeyStoreProvider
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
 * From the start: a trigger synced from the sync server shows its advert only while the
 * device is within 500 m of its place. Play services' location provider cannot connect here (no
 * Play services app), so the test hands each fix to the SDK's location callback as it would.
 */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox (a key no class has): the application starts the SDK once per process.
@Config(sdk = [35], instrumentedPackages = ["sandbox.LocationRepositoryTest"])
class LocationRepositoryTest {
    companion object {
        private lateinit var servers: StandInServers

        @JvmStatic @BeforeClass fun device() {
            AndroidKeyStoreProvider.install()
            val data = Files.createTempDirectory("triggers").toFile()
            File(data, "config.json").writeText("[{}]")
            File(data, "triggers.json").writeText("""[{"uid": "t1", "advert_id": "a1", "start_time": "2020-01-01T00:00:00Z",
                "end_time": "2099-01-01T00:00:00Z", "conditions": [{"location": {"lat": 51.5, "long": -0.12, "radius": 500}}]}]""")
            File(data, "adverts.json").writeText("""[{"uid": "a1", "external_id": "e1", "title": "Coffee nearby", "root_domain": "coffee.example",
                "link": "https://coffee.example", "valid_from": "2020-01-01T00:00:00Z", "valid_to": "2099-01-01T00:00:00Z"}]""")
            servers = StandInServers(8790, data)
        }

        @JvmStatic @AfterClass fun stop() = servers.stop()
    }

    @Test
    fun advertShowsOnlyNearItsTriggerPlace() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        MochaSdk.onLocationPermissionChanged()
        Device.online(app)
        var shown: List<String>? = null
        MochaSdk.advertResultsLiveData().observeForever { results: AdvertResults -> shown = results.adverts.map { it.title ?: "" } }
        // The sync status reads mocha.db, which the main thread may not.
        Device.until { Device.offMain { MochaSdk.getSyncStatus()?.let { it.triggers.items == 1 && it.adverts.items == 1 } == true } }

        fun at(latitude: Double, longitude: Double): List<String>? {
            shown = null
            val fix = Location("fused").apply { this.latitude = latitude; this.longitude = longitude; time = System.currentTimeMillis() }
            MochaSdk.sdk.locationRepository.locationCallback.onLocationResult(LocationResult.create(listOf(fix)))
            Device.until { shown != null }
            return shown
        }
        assertEquals(listOf("Coffee nearby"), at(51.501, -0.121))
        assertEquals(emptyList<String>(), at(48.85, 2.35))
    }
}
