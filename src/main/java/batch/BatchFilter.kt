/*
 * Predicate deciding whether an item is accepted, given a BytesSink alongside it.
 */
package batch

import featurestore.BytesSink

interface BatchFilter<T: Any> {
    fun accept(commit: BytesSink, item: T): Boolean
}
