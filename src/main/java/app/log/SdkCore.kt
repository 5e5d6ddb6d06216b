package app.log

import android.content.Context
import com.google.gson.JsonObject
import sdkconfig.ClientCredentials
import sdkconfig.SdkConfiguration
import java.io.File

/**
 * The log core DatadogAnalyticsAdapter starts: [initialize] sets up the core feature (service and
 * environment names, a storage folder of this instance) and, when configured, the logs feature,
 * whose writer appends each entry as one JSON line to `logs.jsonl` in that folder. Nothing is
 * uploaded.
 */
class SdkCore(
    private val context: Context,
    private val credentials: ClientCredentials,
    private val configuration: SdkConfiguration,
    private val instanceId: String
) {
    class CoreFeature(val serviceName: String, val envName: String, val storageDir: File)

    class LogsFeature(val dataWriter: LogsWriter)

    /** Appends entries to [file], one JSON object a line. */
    class LogsWriter(val file: File) {
        fun write(log: JsonObject) {
            synchronized(this) {
                file.parentFile?.mkdirs()
                file.appendText(log.toString() + "\n")
            }
        }
    }

    private var coreFeature: CoreFeature? = null

    var logsFeature: LogsFeature? = null
        private set

    fun coreFeature(): CoreFeature? = coreFeature

    fun initialize() {
        val dir = File(context.filesDir, "datadog-" + instanceId.take(16))
        coreFeature = CoreFeature(context.packageName, credentials.envName, dir)
        if (configuration.logsConfig != null) {
            logsFeature = LogsFeature(LogsWriter(File(dir, "logs.jsonl")))
        }
    }
}
