package com.qualeren.sdk.ml.internal

import com.qualeren.sdk.ml.internal.nextWordPrediction.NextWordPredictionModel
import com.qualeren.sdk.ml.internal.tfmodel.TensorFlowModel

/**
 * Both properties are lateinit, so reading either before assignment throws
 * UninitializedPropertyAccessException.
 */
class MlComponents {
    lateinit var tfModel: TensorFlowModel
    lateinit var nextWordPredictor: NextWordPredictionModel
}
