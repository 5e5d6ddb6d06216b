package com.qualeren.sdk.ml.internal.tfmodel.model

import java.util.Comparator
import ol.a0_2

// Orders by the scores, highest first.
internal class ScoreComparator<T> : Comparator<a0_2<Double>> {
    /**
     * Arguments are swapped, so a sort puts the larger b first.
     */
    override fun compare(o1: a0_2<Double>, o2: a0_2<Double>): Int {
        return compareValues(o2.b, o1.b)
    }
}
