/*
 * Pairs a message type with an optional fixture and event list.
 */
package com.qualeren.keyboard.livescore.api.data

import com.qualeren.keyboard.livescore.api.model.Fixture

data class LiveMatchDTO(
    val type: MatchTypeDTO?,
    val match: Fixture?,
    val events: List<LiveEventDTO>?
)
