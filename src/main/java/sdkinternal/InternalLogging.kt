/*
 * Routes the log core's internal Logger calls to logcat under the fixed tag, translating each
 * level to its logcat priority.
 */
package sdkinternal

import android.util.Log
import featurestore.Logger

/** The log core's own messages (misuse, failures), written to logcat under "Datadog". */
object InternalLogging {
    val logger: Logger = object : Logger {
        override fun log(level: Logger.LogLevel, category: Logger.LogCategory, message: String, error: Throwable?) {
            val priority = when (level) {
                Logger.LogLevel.VERBOSE -> Log.VERBOSE
                Logger.LogLevel.DEBUG -> Log.DEBUG
                Logger.LogLevel.INFO -> Log.INFO
                Logger.LogLevel.WARN -> Log.WARN
                Logger.LogLevel.ERROR -> Log.ERROR
            }
            // When there is an error, its stack trace follows the message after a newline, in one
            // logcat entry.
            Log.println(priority, "Datadog", if (error == null) message else message + "\n" + Log.getStackTraceString(error))
        }

        // Writes the message once per category, so two categories give two identical lines.
        override fun logBatch(level: Logger.LogLevel, categories: List<Logger.LogCategory>, message: String, error: Throwable?) {
            categories.forEach { log(level, it, message, error) }
        }
    }
}
