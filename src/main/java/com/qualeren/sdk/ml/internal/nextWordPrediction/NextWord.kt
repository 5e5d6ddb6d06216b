/*
 * Holds one predicted next word and its score, rounded to four decimal places.
 */
package com.qualeren.sdk.ml.internal.nextWordPrediction

data class NextWord(
    val word: String,
    val score: Double,
)
