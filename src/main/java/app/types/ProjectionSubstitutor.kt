/*
 * Maps each captured type constructor to its stored projection, turning a star projection into an
 * out-projection of its type.
 */
package app.types

import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.Variance

internal class ProjectionSubstitutor : TypeConstructorSubstitution() {
    /**
     * Keys that are not CapturedTypeConstructor return null; captured keys return their projection
     * as is unless it is a star.
     */
    override fun get(key: TypeConstructor) =
            (key as? CapturedTypeConstructor)?.let { if (it.projection.isStarProjection()) TypeProjectionImpl(it.projection.type, Variance.OUT_VARIANCE) else it.projection }
}
