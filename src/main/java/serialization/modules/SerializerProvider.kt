package serialization.modules

/**
 * Resolves the serializer for a particular class from the serializers of its type arguments.
 */
internal abstract class SerializerProvider {
    /**
     * Returns null when this provider cannot build a serializer from the given argument
     * serializers.
     */
    public abstract fun createSerializer(typeArgumentsSerializers: List<cp.b_2<*>>): cp.b_2<*>?

    /**
     * This provider does not provide the serializer.
     */
    internal class UnresolvedSerializerProvider : SerializerProvider() {
        override fun createSerializer(typeArgumentsSerializers: List<cp.b_2<*>>): cp.b_2<*>? = null

        // All instances are equal because the class holds no state.
        override fun equals(other: Any?): Boolean = other is UnresolvedSerializerProvider

        override fun hashCode(): Int = throw NullPointerException()
    }

    /**
     * This provider always fails.
     */
    internal class FailingSerializerProvider : SerializerProvider() {
        /**
         * Throws on every call instead of returning null, so a lookup fails rather than reporting
         * no serializer.
         */
        override fun createSerializer(typeArgumentsSerializers: List<cp.b_2<*>>): cp.b_2<*>? {
            throw NullPointerException()
        }
    }
}
