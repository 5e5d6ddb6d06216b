package sdkruntime

import java.util.concurrent.atomic.AtomicBoolean

/** The process-wide log core: set once by the first DatadogAnalyticsAdapter that starts it. */
object SdkRuntime {
    val initialized = AtomicBoolean(false)

    @Volatile
    var core: Any? = null
}
