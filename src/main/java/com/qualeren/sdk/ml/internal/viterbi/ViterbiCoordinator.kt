/*
 * Declares a class whose constructor takes the update cache, a TensorFlow model, a map model
 * repository and bandit storage.
 */
package com.qualeren.sdk.ml.internal.viterbi

import com.qualeren.sdk.ml.internal.bandit.BanditStorage
import com.qualeren.sdk.ml.internal.mapmodel.MapModelRepository
import com.qualeren.sdk.ml.internal.tfmodel.TensorFlowModel

class ViterbiCoordinator(
    viterbiUpdateCache: ViterbiUpdateCache,
    buyingSentimentModel: TensorFlowModel,
    hiLoMapModel: MapModelRepository,
    contextBandit: BanditStorage
)
