/*
 * Builds a map from zero-based position to Category by reading a JSON array from the given file,
 * using a Moshi instance taken from the SDK component. Any failure is logged, reported through
 * MlSdkState and leaves categories null.
 */
package com.qualeren.sdk.ml.internal.tfmodel.model

import com.google.android.gms.internal.ads.p_2
import com.qualeren.sdk.ml.MochaMlSdkException
import com.qualeren.sdk.ml.internal.di.component.PreferenceCacheComponent
import com.qualeren.sdk.ml.internal.tfmodel.data.Category
import java.io.File
import mlsdk.MlSdkState
import com.squareup.moshi.Moshi
import timber.log.Timber

/**
 * Extracts the categories from a given configuration file
 */
class CategoryLoader(categoriesFile: File) {

    lateinit var moshi: Moshi

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this block must
     * stay above categories for moshi to be set before it is read.
     */
    init {
        // Without a component nothing is set, and reading the categories fails below.
        MlSdkState.mlComponent?.let { moshi = (it as PreferenceCacheComponent).moshi.get() }
    }

    val categories: Map<Int, Category>? = try {
        p_2.readJsonFile(categoriesFile) { categoriesReader ->
            val categories = mutableMapOf<Int, Category>()

            val moshiAdapter = moshi.adapter(Category::class.java)

            categoriesReader.beginArray()
            var categoryIndex = 0
            while (categoriesReader.hasNext()) {
                // If the adapter yields null, reading stops and the entries already read are kept.
                val category = moshiAdapter.fromJson(categoriesReader) ?: break
                categories[categoryIndex++] = category
            }

            categories
        }
    } catch (e: Throwable) {
        val message = "Failed to process: ${categoriesFile.name}"
        MochaMlSdkException(message, e).also {
            Timber.e(it)
            MlSdkState.trackError(it)
        }
        null
    }
}
