package com.qualeren.sdk.ml.internal.viterbi.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Defines the structure of the Viterbi Trends hidden and observable states.
 *
 * @throws IllegalStateException Thrown if any of the observable states have cliques
 * that are not defined in the hidden states.
 */
@JsonClass(generateAdapter = true)
data class StateConfiguration(
    @Json(name = "hidden_states") val hiddenStates: List<String>,
    @Json(name = "observed_states") val observedStates: List<ObservedState>,
    @Json(name = "hidden_state_categories") val hiddenStateCategories: Map<String, String>,
    @Json(name = "categories_version") val categoriesVersion: String?,
    @Json(name = "format_version") val formatVersion: String?
) {
    /**
     * Runs on every construction, adapter-built instances included; clique ["a"] with hidden
     * states ["b"] throws IllegalStateException.
     */
    init {
        observedStates.forEach {
            // Each check scans hiddenStates linearly.
            it.clique.forEach { clique ->
                check(hiddenStates.contains(clique)) { "$clique attached to ${it.name} not found in hidden states." }
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class ObservedState(
        @Json(name = "name") val name: String,
        @Json(name = "is_leaf") val isLeaf: Boolean,
        @Json(name = "clique") val clique: List<String>
    ) {
        init {
            // The size is read but not checked.
            if (clique.contains("none")) {
                clique.size
            }
        }

        /**
         * Returns only the name, so lists of observed states print as their names.
         */
        override fun toString(): String {
            return name
        }
    }
}
