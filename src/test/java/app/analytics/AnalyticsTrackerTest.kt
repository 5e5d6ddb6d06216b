package app.analytics

import android.os.Looper
import com.calsara.keyboard.Device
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
 * From the start: the application's analytics backend sets the user properties and logs
 * first-open, then the launch once the user opens the app, to its Datadog-like log output.
 * Own sandbox (instrumentedPackages): the app initialises once per process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], instrumentedPackages = ["sandbox.AnalyticsTrackerTest"])
class AnalyticsTrackerTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun device() = AndroidKeyStoreProvider.install()
    }

    @Test
    fun theStartLogsFirstOpenAndLaunchWithTheUserProperties() {
        val app = RuntimeEnvironment.getApplication()
        Device.startProviders(app)
        Robolectric.buildActivity(EntryActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()

        val log = app.filesDir.walk().first { it.name == "logs.jsonl" }.readLines()
        val text = log.joinToString("\n")
        val firstOpen = log.single { "\"message\":\"our_app_first_open\"" in it }
        assertTrue(firstOpen, Regex("\"user_id\":\"[0-9A-F-]{36}\"").containsMatchIn(firstOpen))
        assertTrue(firstOpen, Regex("\"install_variant\":\"\\w+\"").containsMatchIn(firstOpen))
        assertTrue(text, log.any { "\"message\":\"our_app_launch\"" in it })
    }
}
