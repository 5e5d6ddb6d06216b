/*
 * Two fixed lowercase word lists: contraction endings and the first-person pronoun.
 */
package com.qualeren.sdk.ml.internal.nextWordPrediction.framework

internal object ContractionSuffixes {
internal val contractionSuffixes = listOf("s", "m", "ll", "t", "d", "re")
internal val firstPersonPronoun = listOf("i")
}
