package types.predicates

import eo.k1_2
import pm.v0_2
import pm.w0_2

/**
 * Determines whether the descriptor of a given [k1_2] is a [w0_2] whose [w0_2.b_6] is a [v0_2]
 */
object TypeAliasClassPredicate : (k1_2) -> Boolean {
    override fun invoke(it: k1_2): Boolean {
        val descriptor = it.T0().p()

        // A null descriptor gives false. Otherwise it needs both w0_2 and a v0_2 from b_6.
        return descriptor != null && (descriptor is w0_2 && descriptor.b_6() is v0_2)
    }
}
