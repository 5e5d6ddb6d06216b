/*
 * Logging contract taking a level from VERBOSE to ERROR, one or more audience categories, and an
 * optional error.
 */
package featurestore

interface Logger {
    enum class LogLevel {
        VERBOSE,
        DEBUG,
        INFO,
        WARN,
        ERROR,
    }

    enum class LogCategory {
        USER,
        MAINTAINER,
        TELEMETRY,
    }

    fun log(level: LogLevel, category: LogCategory, message: String, error: Throwable?)
    fun logBatch(level: LogLevel, categories: List<LogCategory>, message: String, error: Throwable?)
}
