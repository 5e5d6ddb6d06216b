/*
 * Keyboard stream processor built from the topics-hi TensorFlow model, the hilo map model and
 * brands, each shared with other MlModule consumers.
 */
package com.qualeren.sdk.ml.internal.bandit.streams

import com.qualeren.sdk.ml.internal.brands.Brands
import com.qualeren.sdk.ml.internal.mapmodel.MapModelRepository
import com.qualeren.sdk.ml.internal.tfmodel.TensorFlowModel

class KeyboardStreamProcessor(
    hiTensorFlowModel: TensorFlowModel,
    hiLoMapModel: MapModelRepository,
    brands: Brands
) {}
