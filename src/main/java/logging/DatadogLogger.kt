package logging

import loghandlers.LogHandler

/**
 * A logger with its own attributes (user properties), which every entry carries; an entry's own
 * attributes win over them.
 */
class DatadogLogger(private val handler: LogHandler) {

    val attributes: MutableMap<String?, Any?> = java.util.Collections.synchronizedMap(LinkedHashMap())

    fun log(level: Int, message: String, throwable: Throwable?, localAttributes: Map<String, Any?>) {
        val all = LinkedHashMap<String, Any?>()
        synchronized(attributes) {
            attributes.forEach { (key, value) -> if (key != null) all[key] = value }
        }
        all.putAll(localAttributes)
        handler.handleLog(level, message, throwable, all)
    }
}
