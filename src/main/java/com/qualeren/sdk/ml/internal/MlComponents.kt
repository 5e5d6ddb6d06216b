/*
 * Holds the TensorFlow model and next-word prediction model as lateinit properties, so both must
 * be assigned before being read.
 */
package com.qualeren.sdk.ml.internal

import com.qualeren.sdk.ml.internal.nextWordPrediction.NextWordPredictionModel
import com.qualeren.sdk.ml.internal.tfmodel.TensorFlowModel

internal class MlComponents {
    /**
     * Reading either property before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var brTensorFlowModel: TensorFlowModel
    lateinit var nextWordPrediction: NextWordPredictionModel
}
