package types.predicates

import eo.k1_2
import pm.v0_2
import pm.w0_2

/**
 * Determines whether the descriptor of a given [k1_2] is a [v0_2] or a [w0_2]
 */
object ClassOrAliasPredicate : (k1_2) -> Boolean {
    override fun invoke(it: k1_2): Boolean {
        val descriptor = it.T0().p()

        // A null descriptor gives false. Either type gives true.
        return descriptor != null && (descriptor is v0_2 || descriptor is w0_2)
    }
}
