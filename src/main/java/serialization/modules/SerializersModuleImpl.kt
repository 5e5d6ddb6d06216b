/*
 * Resolves serializers from class-keyed lookup tables, and all five tables are one empty map
 * instance cast to different types. Each lookup tries an exact entry first, then the base class's
 * default function, and returns null when neither exists.
 */
package serialization.modules

/**
 * Serializers module with support for contextual and polymorphic serializers.
 *
 * All lookup tables share the same empty map.
 */
internal class SerializersModuleImpl : eo.i_2() {
    val classProviders: Map<gm.b_2<*>, SerializerProvider> = emptyMap()

    /**
     * Generic casts are unchecked at runtime because of erasure, so this cannot throw. It
     * reinterprets the same map object.
     */
    val polymorphicSerializers =
        classProviders as Map<gm.b_2<*>, Map<gm.b_2<*>, cp.b_2<*>>>

    val polymorphicDefaultSerializers =
        polymorphicSerializers as Map<gm.b_2<*>, (Any) -> cp.m_2<*>?>

    val polymorphicDeserializers =
        polymorphicDefaultSerializers as Map<gm.b_2<*>, Map<String, cp.b_2<*>>>

    val polymorphicDefaultDeserializers =
        polymorphicDeserializers as Map<gm.b_2<*>, (String?) -> cp.a_2<*>?>

    /**
     * Each entry is reported to the collector, tables in this order. Providers of kinds the when
     * does not name are skipped.
     */
    override fun o0(collector: hp.t_2) {
        for ((key, provider) in classProviders) {
            when (provider) {
                is SerializerProvider.UnresolvedSerializerProvider ->
                    collector.a(key)
                is SerializerProvider.FailingSerializerProvider ->
                    collector.b(key, null)
            }
        }
        for ((baseClass, entry) in polymorphicSerializers) {
            for ((concreteClass, concreteSerializer) in entry) {
                collector.c(baseClass, concreteClass, concreteSerializer)
            }
        }
        for ((baseClass, defaultSerializerProvider) in polymorphicDefaultSerializers) {
            collector.e(baseClass, defaultSerializerProvider)
        }
        for ((baseClass, defaultDeserializerProvider) in polymorphicDefaultDeserializers) {
            collector.d(baseClass, defaultDeserializerProvider)
        }
    }

    /**
     * as? only checks the erased cp.b_2 type. A missing provider or a non-matching result yields
     * null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> q0(kClass: gm.b_2<T>, typeArgumentsSerializers: List<cp.b_2<*>>): cp.b_2<T>? =
        classProviders[kClass]?.createSerializer(typeArgumentsSerializers) as? cp.b_2<T>

    /**
     * An entry for the exact serialized name wins. Otherwise the default function is called with
     * the name, which may be null.
     */
    override fun <T : Any> s0(serializedClassName: String?, baseClass: gm.b_2<T>): cp.a_2<out T>? {
        (polymorphicDeserializers[baseClass]?.get(serializedClassName) as? cp.b_2<out T>)?.let { return it }
        return (polymorphicDefaultDeserializers[baseClass] as? (String?) -> cp.a_2<out T>?)?.invoke(serializedClassName)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> t0(value: T, baseClass: gm.b_2<T>): cp.m_2<T>? {
        // A value failing this instance check gets no serializer.
        if (!b0.a_2.j(baseClass).isInstance(value)) return null
        (polymorphicSerializers[baseClass]?.get(am.a0_2.a(value::class.java)) as? cp.m_2<T>)?.let { return it }
        // This fallback runs when the value's runtime class has no entry of its own.
        return (polymorphicDefaultSerializers[baseClass] as? (T) -> cp.m_2<T>?)?.invoke(value)
    }
}
