/*
 * Sorts IndexedValue scores in descending order by swapping the operands of compareValues, so
 * compare(0.2, 0.9) is positive and 0.9 sorts first; indices are not compared.
 */
package com.qualeren.sdk.ml.internal.tfmodel.model

import java.util.Comparator
import kotlin.collections.IndexedValue

// Orders by the scores, highest first.
internal class ScoreComparator<T> : Comparator<IndexedValue<Double>> {
    override fun compare(o1: IndexedValue<Double>, o2: IndexedValue<Double>): Int {
        return compareValues(o2.value, o1.value)
    }
}
