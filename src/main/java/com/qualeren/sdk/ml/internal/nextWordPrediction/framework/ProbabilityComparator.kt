/*
 * Sorts pairs by their Double, highest first; equal values compare as equal.
 */
package com.qualeren.sdk.ml.internal.nextWordPrediction.framework

internal class ProbabilityComparator<T> : Comparator<Pair<T, Double>> {
    override fun compare(o1: Pair<T, Double>, o2: Pair<T, Double>): Int {
        return compareValues(o2.second, o1.second)
    }
}
