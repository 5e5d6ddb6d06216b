/*
 * One live match event; every field is nullable except its required team.
 */
package com.qualeren.keyboard.livescore.api.data

data class LiveEventDTO(
    val id: Int?,
    val type: String?,
    val minute: String?,
    val minuteExtra: String?,
    val team: LiveTeamDTO,
    val player: String?,
    val playerId: String?,
    val assistPlayer: String?,
    val assistPlayerId: String?
)
