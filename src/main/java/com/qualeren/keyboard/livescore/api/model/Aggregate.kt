/*
 * Holds a fixture's aggregate data parsed by Gson; a key absent from the JSON leaves its field
 * null.
 */
package com.qualeren.keyboard.livescore.api.model

import com.google.gson.annotations.SerializedName

data class Aggregate(
    @SerializedName("leg")
    val leg: Int?,
    @SerializedName("legs")
    val legs: List<Int>?,
    @SerializedName("score")
    val score: Map<String, Int>?,
    @SerializedName("winner")
    val winner: String?,
)
