package app.writers

import batch.BatchEvent
import batch.BatchFilter
import com.bumptech.glide.manager.g_2
import eventmapping.MappedEventSerializer
import featurestore.BytesSink
import featurestore.Logger

/**
 * Serializes each element and writes the resulting bytes with the given writer.
 */
class SerializingWriter(
  private val serializer: MappedEventSerializer<BatchEvent>,
  private val internalLogger: Logger
) :
  BatchFilter<BatchEvent> {

  /**
   * Returns false when serialization gives null bytes. Otherwise it returns the sink's write
   * result.
   */
  override fun accept(writer: BytesSink, element: BatchEvent) = g_2.serializeToBytes(serializer, element, internalLogger)?.let { bytes ->
    synchronized(this) {
      // Locking on this instance keeps concurrent writes to the sink from interleaving.
      writer.write(bytes)
    }
  } ?: false
}
