package telemetry

/** Receives the SDK's own error and debug telemetry (LogRouter's TELEMETRY entries). */
interface TelemetryMonitor {
    fun sendErrorTelemetry(message: String)

    fun sendDebugTelemetry(message: String)
}

/** Used while no monitor is registered: telemetry is dropped. */
class NoOpTelemetryMonitor : TelemetryMonitor {
    override fun sendErrorTelemetry(message: String) {}

    override fun sendDebugTelemetry(message: String) {}
}
