/*
 * Takes a feature registry, a log writer and a lifecycle owner; its companion init calls a_2.y
 * with "log" once, when the class is first initialized.
 */
package sdk.logs

import androidx.lifecycle.g_2
import b0.a_2
import batch.BatchFilter
import featurestore.FeatureRegistry
import com.google.gson.JsonObject

class LogWriterInitializer(
    sdkCore: FeatureRegistry,
    userLogsWriter: BatchFilter<JsonObject>,
    lifecycleOwner: g_2
) {
    companion object {
        init {
            a_2.y("log")
        }
    }
}
