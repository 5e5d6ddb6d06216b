/*
 * Exposes next-word prediction to callers by passing each request straight through to the internal
 * MachineLearning feature.
 */
package com.qualeren.sdk.ml

import androidx.annotation.Keep
import com.qualeren.sdk.internal.framework.ml.MachineLearning
import com.qualeren.sdk.ml.internal.nextWordPrediction.NextWordCandidate

@Keep
public class MachineLearningSdk internal constructor(private val feature: MachineLearning) {

    public suspend fun predictNextWord(input: String): List<NextWordCandidate> {
        return feature.predictNextWord(input)
    }
}
