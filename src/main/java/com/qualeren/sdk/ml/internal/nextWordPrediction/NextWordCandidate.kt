package com.qualeren.sdk.ml.internal.nextWordPrediction

/** A predicted next word and its probability: the [NextWord] the prediction model returns. */
typealias NextWordCandidate = NextWord
