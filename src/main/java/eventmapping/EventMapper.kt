package eventmapping

/**
 * MappedEventSerializer calls this once per model and skips serializing when it returns null.
 */
interface EventMapper<T> {
    // A null result drops the event.
    operator fun invoke(event: T): T?
}
