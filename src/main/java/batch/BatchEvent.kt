package batch

/** An event a batch file holds: any model, written out by the serializer of its feature. */
typealias BatchEvent = Any
