package app.attribution

import android.content.Context
import android.os.Looper
import com.calsara.keyboard.EntryActivity
import keystore.AndroidKeyStoreProvider
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * From the start: the app starts the attribution SDK (the real library) with its listener,
 * and the SDK records the install's first launch once the user opens the app. Its servers are not
 * reached from here, so no conversion data comes back.
 * Own sandbox (instrumentedPackages): the app initialises once per process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], instrumentedPackages = ["sandbox.AppsFlyerInitializerTest"])
class AppsFlyerInitializerTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun device() = AndroidKeyStoreProvider.install()
    }

    @Test
    fun openingTheAppReportsTheFirstLaunchToTheAttributionSdk() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(EntryActivity::class.java).setup()
        val sdkData = app.getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE)
        val deadline = System.currentTimeMillis() + 10_000
        while (!sdkData.contains("first_launch") && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue(sdkData.all.toString(), sdkData.getString("first_launch", "")!!.contains("\"start_with\":\"application\""))
    }
}
