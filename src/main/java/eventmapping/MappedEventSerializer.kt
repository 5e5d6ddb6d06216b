/*
 * Serializer wrapper that maps each model first and returns null, serializing nothing, when the
 * mapper drops it.
 */
package eventmapping

import serialization.Serializer

class MappedEventSerializer<T : Any>(
    val eventMapper: EventMapper<T>,
    val serializer: Serializer<T>
) : Serializer<T> {

    override fun serialize(model: T): String? {
        val mapped = eventMapper(model) ?: return null
        return serializer.serialize(mapped)
    }
}
