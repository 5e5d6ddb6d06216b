package com.qualeren.keyboard.livescore.api.model

import com.qualeren.keyboard.livescore.api.data.LiveEventDTO
import com.qualeren.keyboard.livescore.api.data.LiveMatchDTO
import com.qualeren.keyboard.livescore.api.data.MatchTypeDTO

/**
 * One live-score socket message as the card uses it: its kind, the match it carries (a fixture
 * with the live score) and the match events.
 */
data class LiveMatchModel(
    val type: MatchTypeDTO?,
    val match: Fixture?,
    val events: List<LiveEventDTO>?,
) {
    companion object {
        fun fromDTO(dto: LiveMatchDTO): LiveMatchModel = LiveMatchModel(dto.type, dto.match, dto.events)
    }
}
