package com.qualeren.sdk.internal.framework.ml

import android.content.Context

import com.qualeren.sdk.ml.internal.nextWordPrediction.NextWordCandidate

interface MachineLearning {
    /**
     * Until this completes, findBrands returns null.
     */
    fun initialize(context: Context)

    /**
     * Detects brands from the input text.
     *
     * @return Returns `null` if machine learning isn't initialized yet.
     */
    fun findBrands(text: String): List<String>?

    suspend fun predictNextWord(text: String): List<NextWordCandidate>
}
