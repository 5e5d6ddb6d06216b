/*
 * Holds a replaceable user log writer, which starts as a DefaultBatchFilter, and an atomic writing
 * flag.
 */
package sdk.logs

import batch.BatchFilter
import com.google.gson.JsonObject
import writers.DefaultBatchFilter
import java.util.concurrent.atomic.AtomicBoolean

class LogWriterHolder {
    var userLogsWriter: BatchFilter<JsonObject> = DefaultBatchFilter()
    val writing = AtomicBoolean(false)
}
