/*
 * Starts the ML SDK once a sync status is available and blocks brand lookup until that has
 * happened. Next-word prediction goes to the SDK without that check.
 */
package com.qualeren.sdk.internal.framework.ml

import android.content.Context

import androidx.lifecycle.asFlow
import androidx.lifecycle.MutableLiveData

import com.qualeren.sdk.SyncStatus
import com.qualeren.sdk.internal.framework.database.DatabaseHolder
import com.qualeren.sdk.internal.repository.keyboardthemes.firstMatching
import com.qualeren.sdk.internal.runAsyncWithCallback
import com.qualeren.sdk.ml.MochaMlSdk
import com.qualeren.sdk.ml.internal.nextWordPrediction.NextWordCandidate

import app.config.RecentsProvider

import tracking.tracker

internal class MachineLearningImplementation(
    proxy: DatabaseHolder,
    syncStatusLiveData: MutableLiveData<SyncStatus>,
) : MachineLearning {
    private val syncStatus = syncStatusLiveData
    private val syncClient = RecentsProvider(proxy)
    private val errorHandler: (Throwable) -> Unit = { t ->
        tracker().trackError(t)
    }

    /**
     * Volatile because it is written on the async initialization path and read by findBrands on
     * the caller's thread.
     */
    @Volatile
    private var initialized = false

    override fun initialize(context: Context) {
        runAsyncWithCallback({
            val flowStatus = syncStatus.asFlow()

            // Initialize the ML SDK from the sync status flow
            flowStatus.firstMatching {
                MochaMlSdk.initialize(context, syncClient, errorHandler)
                initialized = true
                // Returning true accepts the first status the predicate sees, whatever its value.
                true
            }
        }, null)
    }

    override fun findBrands(text: String): List<String>? {
        // Returns null rather than an empty list while the SDK is not initialized, so callers can
        // tell "not ready" apart from "no brands found".
        return text.takeIf { initialized }?.run { MochaMlSdk.EnglishBrandFinder.identifyBrand(this) }
    }

    override suspend fun predictNextWord(text: String): List<NextWordCandidate> {
        return MochaMlSdk.NextWordPrediction.predict(text)
    }
}
