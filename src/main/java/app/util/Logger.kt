/*
 * A base logger whose info and warn calls pass null to reportError, which reaches
 * AppLog.errorHandler only for real exceptions.
 */
package app.util

import java.util.regex.Pattern

internal open class Logger @JvmOverloads constructor(tag: String? = null) {
    private val loggerClassNames = listOf(
        Logger::class.java.name,
        AppLog::class.java.name,
        AppLog.DefaultLogger::class.java.name
    )

    open fun logInfo(message: String) {
        reportError(null)
    }

    open fun logWarn(message: String) {
        reportError(null)
    }

    /** Companion's reportError through a logger instance (callers hold AppLog.logger). */
    fun reportError(exception: Throwable?) = Companion.reportError(exception)

    companion object {

        private val ANONYMOUS_NAME_PATTERN = Pattern.compile("(\\$\\d+)+$")

        // Only a non-null exception is forwarded, and only when AppLog.errorHandler is set; in
        // every other case the call does nothing.
        internal fun reportError(exception: Throwable?) {
            if (exception != null) {
                AppLog.errorHandler?.invoke(exception)
            }
        }
    }
}
