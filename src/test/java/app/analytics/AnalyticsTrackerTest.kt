package app.analytics

import analytics.AnalyticsBackend
import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import app.analytics.datadog.DatadogAnalyticsAdapter
import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.keyboard.ui2.MonetizationConfig
import app.variant.TestVariant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 39: the tracker sets the user properties and logs first-open once, to every output. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsTrackerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val events = mutableListOf<AnalyticsEvent>()
    private val properties = mutableMapOf<String?, String?>()

    private fun tracker(): AnalyticsTracker {
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override fun getLifecycle(): Lifecycle = registry
        }
        val tracker = AnalyticsTracker(
            context,
            AnalyticsHelper(context, MonetizationConfig("campaign", TestVariant.CONTROL, null)),
            DefaultEventsSender(context),
            LifecycleObserver(owner.registry),
            AnalyticsLogger(),
            Handler(Looper.getMainLooper())
        )
        tracker.setListener(object : AnalyticsBackend.AnalyticsListener {
            override fun onEvent(event: AnalyticsEvent) { events += event }
            override fun onUserProperty(key: String?, value: String?) { properties[key] = value }
            override fun onError(throwable: Throwable) {}
        })
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        shadowOf(Looper.getMainLooper()).idle()
        return tracker
    }

    @Test
    fun firstOpenIsLoggedOnceWithUserProperties() {
        val first = tracker()
        assertEquals(listOf("our_app_first_open", "our_app_launch"), events.map { it.name })
        assertEquals("control", first.getProperty("install_variant"))
        assertEquals("2.3", properties["analytics_version"])
        assertTrue(first.getProperty("user_id")!!.isNotEmpty())
        val userId = first.getProperty("user_id")

        events.clear()
        val second = tracker()
        assertEquals(listOf("our_app_launch"), events.map { it.name })
        assertEquals(userId, second.getProperty("user_id"))
    }

    /** The Datadog output: each event becomes a JSON log line carrying the user properties. */
    @Test
    fun datadogOutputLogsEventsWithUserProperties() {
        val tracker = tracker()
        DatadogAnalyticsAdapter(context, tracker)
        tracker.logEvent(AnalyticsEvent("keyboard_opened").apply { putString("screen", "main") })
        shadowOf(Looper.getMainLooper()).idle()
        val log = context.filesDir.walk().first { it.name == "logs.jsonl" }.readLines().last()
        assertTrue(log, log.contains("\"message\":\"keyboard_opened\""))
        assertTrue(log, log.contains("\"screen\":\"main\""))
        assertTrue(log, log.contains("\"install_variant\":\"control\""))
    }
}
