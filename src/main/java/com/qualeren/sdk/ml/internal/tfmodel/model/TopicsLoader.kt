package com.qualeren.sdk.ml.internal.tfmodel.model

import com.google.android.gms.internal.ads.p_2
import com.qualeren.sdk.ml.MochaMlSdkException
import java.io.File
import mlsdk.MlSdkState
import com.squareup.moshi.JsonReader
import timber.log.Timber

/**
 * Extracts the category topics from a given configuration file
 */
class TopicsLoader(topicsFile: File) {
    val topics: Map<String, Int>? = try {
        p_2.readJsonFile(topicsFile, TopicsReader)
    } catch (e: Throwable) {
        val message = "Failed to process: ${topicsFile.name}"
        MochaMlSdkException(message, e).also {
            Timber.e(it)
            MlSdkState.trackError(it)
        }
        null
    }

    /**
     * Passed to p_2.readJsonFile as the function that builds the topic map.
     */
    private object TopicsReader : (JsonReader) -> Map<String, Int> {
        override fun invoke(jsonReader: JsonReader): Map<String, Int> {
            // This uses a map such that we retain the exact order specified in the config file.
            val topics = mutableMapOf<String, Int>()

            jsonReader.beginObject()
            while (jsonReader.hasNext()) {
                val key = jsonReader.nextName()
                // A non-integer value throws here and is caught above, making topics null.
                val topicIndex = jsonReader.nextInt()
                // A duplicate name overwrites the earlier index but keeps the first name's
                // position in the map.
                topics[key] = topicIndex
            }
            return topics
        }
    }
}
