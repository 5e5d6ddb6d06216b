/*
 * Predicate that is true only for unwrapped types whose constructor is a captured type
 * constructor.
 */
package app.types

import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

internal object ProjectionFilter : (UnwrappedType) -> Boolean {
    override fun invoke(it: UnwrappedType): Boolean = it.constructor is CapturedTypeConstructor
}
