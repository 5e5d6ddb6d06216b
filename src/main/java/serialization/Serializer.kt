package serialization

/** Turns a model into the text that is written out; null drops it. */
interface Serializer<T : Any> {
    fun serialize(model: T): String?
}
