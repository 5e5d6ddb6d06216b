/*
 * Turns one log call into a Gson JsonObject. It writes fixed fields first (a UTC timestamp, a
 * status word from the Log priority, service, message and an env tag), then error fields when
 * there is a throwable, then the caller's attributes.
 */
package loggeneration

import android.util.Log
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import sdkinternal.NullValue
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Builds the JSON form of one log entry, tagged with the environment [envName]. */
class LogGenerator(private val envName: String) {

    fun generateLog(
        level: Int,
        serviceName: String,
        message: String,
        throwable: Throwable?,
        attributes: Map<String, Any?>,
        timestamp: Long = System.currentTimeMillis()
    ): JsonObject = JsonObject().apply {
        addProperty("date", dateFormat().format(Date(timestamp)))
        addProperty("status", status(level))
        addProperty("service", serviceName)
        addProperty("message", message)
        addProperty("ddtags", "env:$envName")
        if (throwable != null) {
            addProperty("error.kind", throwable.javaClass.name)
            addProperty("error.message", throwable.message)
            addProperty("error.stack", Log.getStackTraceString(throwable))
        }
        // Attributes go in after the fixed fields, and JsonObject.add replaces an existing key, so
        // an attribute named "message" or "status" overwrites that field.
        attributes.forEach { (key, value) ->
            add(key, when (value) {
                // Null and NullValue both become JSON null; any other value, such as a list, is
                // stored as its toString text.
                null, NullValue -> JsonNull.INSTANCE
                is Boolean -> JsonPrimitive(value)
                is Number -> JsonPrimitive(value)
                else -> JsonPrimitive(value.toString())
            })
        }
    }

    /**
     * Log.VERBOSE and any priority not listed here map to "trace".
     */
    private fun status(level: Int) = when (level) {
        Log.ASSERT -> "critical"
        Log.ERROR -> "error"
        Log.WARN -> "warn"
        Log.INFO -> "info"
        Log.DEBUG -> "debug"
        else -> "trace"
    }

    /**
     * A new formatter is built on every call, so concurrent calls share no formatter state. The
     * 'Z' is literal text and is correct only because the zone is UTC; for example, timestamp 0
     * gives 1970-01-01T00:00:00.000Z.
     */
    private fun dateFormat() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }
}
