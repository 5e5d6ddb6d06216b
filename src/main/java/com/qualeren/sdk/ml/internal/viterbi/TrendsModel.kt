/*
 * Configures a ModelBundle for the trends model. It passes a fixed type, base URL and manifest
 * file name to the superclass, together with the given Viterbi file cache and version preferences.
 */
package com.qualeren.sdk.ml.internal.viterbi

import com.qualeren.sdk.ml.internal.framework.ModelBundle
import com.qualeren.sdk.ml.internal.framework.preferences.VersionPreferences
import com.qualeren.sdk.ml.internal.viterbi.framework.ViterbiModelCache

class TrendsModel(
    viterbiFilesLibrary: ViterbiModelCache,
    viterbiTriggerMechanism: ViterbiCoordinator,
    preferences: VersionPreferences
) : ModelBundle(
    TYPE,
    MODEL_BASE_URL,
    MANIFEST_FILENAME,
    viterbiFilesLibrary,
    preferences
) {
    private companion object {
        const val TYPE = "trends"
        /**
         * The URL embeds TYPE, so renaming TYPE also changes this path.
         */
        const val MODEL_BASE_URL = "https://assets.models.example/models/en/$TYPE/"
        const val MANIFEST_FILENAME = "versions-98.txt"
    }
}
