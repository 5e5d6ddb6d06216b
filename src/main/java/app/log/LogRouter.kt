package app.log

import android.util.Log
import featurestore.Logger
import monitoring.MonitorRegistry
import telemetry.NoOpTelemetryMonitor
import telemetry.TelemetryMonitor

class LogRouter(
    devLogHandlerFactory: () -> LogcatHandler = { DevLogHandlerFactory.create() },
    sdkLogHandlerFactory: () -> LogcatHandler? = { SdkLogHandlerFactory.create() }
) : Logger {

    override fun log(level: Logger.LogLevel, target: Logger.LogCategory, message: String, throwable: Throwable?) {
        when (target) {
            Logger.LogCategory.USER -> devLogHandler.log(message, throwable, level.toPriority())
            // sdkLogHandler can be null, and then MAINTAINER messages are dropped.
            Logger.LogCategory.MAINTAINER -> sdkLogHandler?.log(message, throwable, level.toPriority())
            // WARN, ERROR or any attached throwable counts as error telemetry; VERBOSE, DEBUG and
            // INFO without a throwable go out as debug telemetry.
            Logger.LogCategory.TELEMETRY -> {
                // Falls back to a no-op monitor when the registered one cannot send telemetry
                if (level == Logger.LogLevel.ERROR ||
                    level == Logger.LogLevel.WARN ||
                    throwable != null) {
                    ((MonitorRegistry.currentMonitor as? TelemetryMonitor) ?: NoOpTelemetryMonitor())
                        .sendErrorTelemetry(message)
                } else {
                    ((MonitorRegistry.currentMonitor as? TelemetryMonitor) ?: NoOpTelemetryMonitor())
                        .sendDebugTelemetry(message)
                }
            }
        }
    }

    // Both handlers are built once at construction, in this order, and reused for every call.
    val devLogHandler = devLogHandlerFactory()
    val sdkLogHandler = sdkLogHandlerFactory()

    private fun Logger.LogLevel.toPriority() = when (this) {
        Logger.LogLevel.VERBOSE -> Log.VERBOSE
        Logger.LogLevel.DEBUG -> Log.DEBUG
        Logger.LogLevel.INFO -> Log.INFO
        Logger.LogLevel.WARN -> Log.WARN
        Logger.LogLevel.ERROR -> Log.ERROR
    }

    // Logs once per entry in list order, so a repeated category logs twice and an empty list logs
    // nothing.
    override fun logBatch(level: Logger.LogLevel, targets: List<Logger.LogCategory>, message: String, throwable: Throwable?) {
        targets.forEach { target ->
            log(level, target, message, throwable)
        }
    }

}
