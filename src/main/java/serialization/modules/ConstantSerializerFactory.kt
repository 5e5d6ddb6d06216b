package serialization.modules

/**
 * Returns [serializer] regardless of the type arguments' serializers.
 */
internal class ConstantSerializerFactory : (List<cp.b_2<*>>) -> cp.b_2<Any>? {
    /**
     * Never reassigned, so it stays null.
     */
    val serializer: cp.b_2<Any>? = null

    /**
     * Ignores the argument list and always returns serializer, so always null.
     */
    override operator fun invoke(it: List<cp.b_2<*>>): cp.b_2<Any>? = serializer
}
