/*
 * Loads a downloaded classification model, with its topics and categories files, inside
 * ModelBundle's initialize, and releases them in deinitialize. The initialize step yields false
 * while TensorFlowModelCache finds no files. On every call, predict releases a loaded model and
 * initializes it again. It then turns the text into word numbers, classifies them and returns the
 * names of the categories whose scores pass.
 */
package com.qualeren.sdk.ml.internal.tfmodel

import classifier.Classifier
import com.qualeren.sdk.ml.internal.framework.ModelBundle
import com.qualeren.sdk.ml.internal.framework.TrueSupplier
import com.qualeren.sdk.ml.internal.framework.UnitSupplier
import com.qualeren.sdk.ml.internal.framework.preferences.VersionPreferences
import com.qualeren.sdk.ml.internal.tfmodel.framework.TensorFlowModelCache
import com.qualeren.sdk.ml.internal.tfmodel.model.CategoryLoader
import com.qualeren.sdk.ml.internal.tfmodel.model.ScoreComparator
import com.qualeren.sdk.ml.internal.tfmodel.model.TopicsLoader

class TensorFlowModel(
    name: String,
    url: String,
    version: String,
    private val tensorFlowFilesLibrary: TensorFlowModelCache,
    preferences: VersionPreferences
): ModelBundle(name, url, version, tensorFlowFilesLibrary, preferences) {

    /**
     * All three are null before initialize finds the files and again after deinitialize.
     */
    var interpreter: Classifier? = null
    var topicsModel: TopicsLoader? = null
    var categoriesModel: CategoryLoader? = null

    override fun initialize(initializeCallback: () -> Boolean): Boolean {
        return super.initialize {
            val tensorFlowFiles = tensorFlowFilesLibrary.loadFiles(name)
            tensorFlowFiles?.let {
                val categories = CategoryLoader(it.categoriesFile)
                interpreter = Classifier(it.tensorFlowFile)
                categoriesModel = categories
                topicsModel = TopicsLoader(it.topicsFile)
                initializeCallback()
            } ?: false
        }
    }

    override fun deinitialize(deinitializeCallback: () -> Unit): Boolean {
        return super.deinitialize {
            interpreter?.close()
            interpreter = null
            topicsModel = null
            categoriesModel = null
            deinitializeCallback()
        }
    }

    /**
     * Brand finder: the first five words of [text], as the topics file numbers them (0 when
     * unknown), through the model; the names of the categories whose score clears their lower
     * precision threshold, best first. Null while the model's files are not there.
     */
    fun predict(text: String): List<Any>? {
        // A loaded model is released first, so each call reloads it through loadFiles.
        if (initialized) {
            deinitialize(UnitSupplier)
        }
        if (!initialized && !initialize(TrueSupplier)) return null
        val interpreter = interpreter ?: return null
        val topics = topicsModel?.topics ?: return null
        val categories = categoriesModel?.categories ?: return null
        // Splits on runs of characters other than letters, digits and apostrophes; e.g. "Big sale:
        // Tom's shoes, 50% off!" gives big, sale, tom's, shoes, 50 and drops off, while shorter
        // text gives a shorter array.
        val input = text.lowercase().split(Regex("[^\\p{L}0-9']+")).filter { it.isNotEmpty() }.take(5)
            .map { topics[it] ?: 0 }.toIntArray()
        // withIndex keeps each score's position, which is its key into categories.
        return interpreter.classify(input).withIndex().sortedWith(ScoreComparator<Any>())
            .filter { (index, score) ->
                val category = categories[index]
                // A category needs a positive score at or above its lower threshold, or just a
                // positive score when it has no threshold; e.g. a lower threshold of 0.4 drops
                // 0.35 and keeps 0.4.
                category != null && score > 0.0 && score >= (category.precisionThreshold?.lower ?: 0f)
            }
            .mapNotNull { categories[it.index]?.name }
    }
}
