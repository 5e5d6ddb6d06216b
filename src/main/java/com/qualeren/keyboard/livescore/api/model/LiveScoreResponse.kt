package com.qualeren.keyboard.livescore.api.model

import com.google.gson.annotations.SerializedName

/**
 * The scores service's answer to a team's fixtures request: the team's fixtures, past and upcoming.
 */
data class LiveScoreResponse(
    @SerializedName("team_fixtures")
    val teamFixtures: List<Fixture>,
)
