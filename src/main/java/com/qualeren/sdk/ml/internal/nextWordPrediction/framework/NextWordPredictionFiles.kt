/*
 * Pairs a model's tokenizer file with its TensorFlow model file.
 */
package com.qualeren.sdk.ml.internal.nextWordPrediction.framework

import java.io.File

internal data class NextWordPredictionFiles(
    val tokenizerFile: File,
    val tensorFlowModelFile: File,
)
