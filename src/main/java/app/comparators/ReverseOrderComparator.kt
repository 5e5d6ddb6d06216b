/*
 * Compares comparable values in descending order by swapping the arguments, and reversing it
 * returns the ascending comparator.
 */
package app.comparators

object ReverseOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return b.compareTo(a)
    }

    override fun reversed(): Comparator<Comparable<Any>> {
        return NaturalOrderComparator
    }
}
