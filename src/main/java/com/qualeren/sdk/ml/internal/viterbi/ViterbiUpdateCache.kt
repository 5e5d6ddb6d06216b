/*
 * Holds a private LinkedHashMap, which keeps insertion order, with keys and values of any type.
 */
package com.qualeren.sdk.ml.internal.viterbi

import com.qualeren.sdk.ml.internal.tfmodel.TensorFlowModel
import java.util.LinkedHashMap

class ViterbiUpdateCache(
    hiTensorFlowModel: TensorFlowModel
) {
    private val hiModels = LinkedHashMap<Any, Any>()

}
