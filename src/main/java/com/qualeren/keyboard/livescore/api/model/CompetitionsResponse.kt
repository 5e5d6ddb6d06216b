/*
 * Wraps the JSON object whose "competitions" array Gson parses into Competition items.
 */
package com.qualeren.keyboard.livescore.api.model

import com.google.gson.annotations.SerializedName

data class CompetitionsResponse(
    @SerializedName("competitions")
    val competitions: List<Competition>,
)
