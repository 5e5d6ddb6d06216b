package com.qualeren.keyboard.livescore.api.model

import com.google.gson.annotations.SerializedName

/**
 * A fixture's home or away team. score is the running score, goals the final one once the match is
 * over, penScore the penalty shoot-out score; all are absent before kick-off.
 */
data class Team(
    @SerializedName("id")
    val id: Int?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("score")
    val score: Int?,

    @SerializedName("goals")
    val goals: Int?,

    @SerializedName("pen_score")
    val penScore: Int?,
)
