/*
 * Wires the ML object graph from a context, a database and version preferences. Each component is
 * a Kotlin lazy, so nothing is built until one of the public fields brandsSuggesterModel,
 * viterbiModel, nextWordPredictor or banditRanker has its value read. Reading a value pulls in its
 * dependencies' values in turn. Each lazy is synchronized by default and runs its initializer
 * once, so components such as hiLoMapModel, brands and tfModelFramework are single instances
 * shared by every consumer.
 */
package com.qualeren.sdk.ml.internal.di.module

import android.content.Context
import com.qualeren.sdk.ml.MlSdkDatabase
import com.qualeren.sdk.ml.internal.bandit.BanditRanker
import com.qualeren.sdk.ml.internal.bandit.BanditStorage
import com.qualeren.sdk.ml.internal.bandit.ContextUpdateCache
import com.qualeren.sdk.ml.internal.bandit.streams.ClickStreamProcessor
import com.qualeren.sdk.ml.internal.bandit.streams.KeyboardStreamProcessor
import com.qualeren.sdk.ml.internal.brands.BrandInference
import com.qualeren.sdk.ml.internal.brands.Brands
import com.qualeren.sdk.ml.internal.framework.preferences.VersionPreferences
import com.qualeren.sdk.ml.internal.mapmodel.MapModelRepository
import com.qualeren.sdk.ml.internal.mapmodel.framework.MapModelDownloadScheduler
import com.qualeren.sdk.ml.internal.nextWordPrediction.NextWordPredictionModel
import com.qualeren.sdk.ml.internal.nextWordPrediction.framework.NextWordPredictionModelCache
import com.qualeren.sdk.ml.internal.tfmodel.TensorFlowModel
import com.qualeren.sdk.ml.internal.tfmodel.framework.TensorFlowModelCache
import com.qualeren.sdk.ml.internal.viterbi.TrendsModel
import com.qualeren.sdk.ml.internal.viterbi.ViterbiCoordinator
import com.qualeren.sdk.ml.internal.viterbi.ViterbiUpdateCache
import com.qualeren.sdk.ml.internal.viterbi.framework.ViterbiModelCache

internal class MlModule(
    context: Context,
    database: MlSdkDatabase,
    val preferences: VersionPreferences
) {
    /**
     * Each of the four framework objects needs the context and is built only when a model that
     * depends on it is first created.
     */
    private val tfModelFramework = lazy { TensorFlowModelCache(context) }
    private val mapModelFramework = lazy { MapModelDownloadScheduler(context) }
    private val viterbiFramework = lazy { ViterbiModelCache(context) }
    private val nextWordFramework = lazy { NextWordPredictionModelCache(context) }
    @JvmField val brandsSuggesterModel = lazy {
        TensorFlowModel("brands-suggester", "https://assets.example/models/en/brands_suggester/",
            "versions-98.txt", tfModelFramework.value, preferences)
    }
    private val topicsHiModel = lazy {
        TensorFlowModel("topics-hi", "https://assets.example/models/en/topics_hi/",
            "versions-98.txt", tfModelFramework.value, preferences)
    }
    private val buyingSentimentModel = lazy {
        TensorFlowModel("buying-sentiment", "https://assets.example/models/en/buying_sentiment/",
            "versions-95.txt", tfModelFramework.value, preferences)
    }
    /**
     * Both map models share one MapModelDownloadScheduler and differ only in name and base URL.
     */
    private val hiLoMapModel = lazy {
        MapModelRepository("hilo-mapmodel", "https://assets.example/models/en/mapmodel_hilo/", mapModelFramework.value, preferences)
    }
    private val hiGoMapModel = lazy {
        MapModelRepository("higo-mapmodel", "https://assets.example/models/en/mapmodel_higo/", mapModelFramework.value, preferences)
    }
    private val viterbiDecoder = lazy { ViterbiUpdateCache(topicsHiModel.value) }
    /**
     * This path and the Default one differ only in their last directory, so each BanditStorage
     * gets its own directory under filesDir.
     */
    private val banditViterbiStorage = lazy { BanditStorage("${context.filesDir}/bandit/Viterbi/") }
    /**
     * Trace for viterbiModel.value: viterbiFramework is built, then this lazy builds
     * viterbiDecoder (topicsHiModel, which needs tfModelFramework), then buyingSentimentModel,
     * then hiLoMapModel (mapModelFramework), then banditViterbiStorage.
     */
    private val viterbiCombiner = lazy {
        ViterbiCoordinator(viterbiDecoder.value, buyingSentimentModel.value, hiLoMapModel.value, banditViterbiStorage.value)
    }
    @JvmField val viterbiModel = lazy {
        TrendsModel(viterbiFramework.value, viterbiCombiner.value, preferences)
    }
    @JvmField val nextWordPredictor = lazy { NextWordPredictionModel(nextWordFramework.value, preferences) }
    /**
     * A single Brands instance is shared by BrandInference, both stream processors and
     * BanditRanker.
     */
    private val brands = lazy { Brands(database, hiLoMapModel.value, hiGoMapModel.value) }
    private val brandInference = lazy { BrandInference(database, brands.value, hiLoMapModel.value) }
    private val keyboardStreamProcessor = lazy {
        KeyboardStreamProcessor(topicsHiModel.value, hiLoMapModel.value, brands.value)
    }
    private val clickStreamProcessor = lazy { ClickStreamProcessor(brandInference.value, brands.value) }
    /**
     * The cache captures its time zone and creation instant when this lazy first runs, not when
     * MlModule is constructed.
     */
    private val contextUpdateCache = lazy { ContextUpdateCache() }
    private val banditStorage = lazy { BanditStorage("${context.filesDir}/bandit/Default/") }
    /**
     * Arguments are evaluated left to right. Reading banditRanker.value therefore builds brands
     * (hilo and higo map models), then the keyboard processor (topics-hi model), then the click
     * processor (brand inference), then the context cache and the default storage.
     */
    @JvmField val banditRanker = lazy {
        BanditRanker(
            brands.value,
            keyboardStreamProcessor.value,
            clickStreamProcessor.value,
            contextUpdateCache.value,
            banditStorage.value
        )
    }
}
