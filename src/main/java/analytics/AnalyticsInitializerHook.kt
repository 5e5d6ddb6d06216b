package analytics

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.FlexibleTypeDeserializer
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.SimpleType

/**
 * kotlin-reflect's flexible-type deserializer under the name and method FixtureTextBinder (which
 * the build merged it into) implements: reading a class's metadata, a flexible type (a Java
 * platform type) is built from its lower and upper bound.
 */
interface AnalyticsInitializerHook : FlexibleTypeDeserializer {
    fun createFlexibleType(
        proto: ProtoBuf.Type,
        flexibleId: String,
        lowerBound: SimpleType,
        upperBound: SimpleType
    ): KotlinType

    override fun create(
        proto: ProtoBuf.Type,
        flexibleId: String,
        lowerBound: SimpleType,
        upperBound: SimpleType
    ): KotlinType = createFlexibleType(proto, flexibleId, lowerBound, upperBound)
}
