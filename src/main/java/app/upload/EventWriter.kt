/*
 * Batch filter that serializes each JsonObject to bytes and writes them to the sink, returning
 * false without writing when serialization yields null.
 */
package app.upload

import androidx.navigation.JsonObjectSerializer
import app.log.LogRouter
import batch.BatchFilter
import com.bumptech.glide.manager.g_2
import featurestore.BytesSink
import com.google.gson.JsonObject

class EventWriter(
    val storage: JsonObjectSerializer,
    val internalLogger: LogRouter
) : BatchFilter<JsonObject> {

    override fun accept(writer: BytesSink, element: JsonObject): Boolean {
        val bytes = g_2.serializeToBytes(storage, element, internalLogger) ?: return false
        // Serialization runs outside the lock; only the write is synchronized, so concurrent calls
        // never interleave bytes.
        synchronized(this) {
            return writer.write(bytes)
        }
    }
}
