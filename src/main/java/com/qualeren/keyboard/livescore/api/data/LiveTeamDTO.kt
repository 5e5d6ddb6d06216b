/*
 * Team reference for live events; only its name is non-null.
 */
package com.qualeren.keyboard.livescore.api.data

data class LiveTeamDTO(
    val type: String?,
    val id: Int?,
    val name: String
)
