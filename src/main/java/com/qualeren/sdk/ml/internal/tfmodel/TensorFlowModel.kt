package com.qualeren.sdk.ml.internal.tfmodel

import classifier.Classifier
import com.qualeren.sdk.ml.internal.framework.ModelBundle
import com.qualeren.sdk.ml.internal.framework.preferences.VersionPreferences
import com.qualeren.sdk.ml.internal.tfmodel.framework.TensorFlowModelCache
import com.qualeren.sdk.ml.internal.tfmodel.model.CategoryLoader
import com.qualeren.sdk.ml.internal.tfmodel.model.TopicsLoader

internal class TensorFlowModel(
    name: String,
    url: String,
    version: String,
    private val tensorFlowFilesLibrary: TensorFlowModelCache,
    preferences: VersionPreferences
): ModelBundle(name, url, version, tensorFlowFilesLibrary, preferences) {

    /**
     * Null until initialize finds the model files, and null again after deinitialize.
     */
    var interpreter: Classifier? = null
    var topicsModel: TopicsLoader? = null
    var categoriesModel: CategoryLoader? = null

    override fun initialize(initializeCallback: () -> Boolean): Boolean {
        return super.initialize {
            // When no files are found, the result is false and initializeCallback is never called.
            val tensorFlowFiles = tensorFlowFilesLibrary.loadFiles(modelName)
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
            // The interpreter is closed before its reference is dropped, then the caller's
            // callback runs.
            interpreter?.close()
            interpreter = null
            topicsModel = null
            categoriesModel = null
            deinitializeCallback()
        }
    }
}
