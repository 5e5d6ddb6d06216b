package monitoring

/** The monitor registered for the SDK's telemetry, if any (LogRouter uses it when it is a TelemetryMonitor). */
object MonitorRegistry {
    @Volatile
    @JvmStatic
    var currentMonitor: Any? = null
}
