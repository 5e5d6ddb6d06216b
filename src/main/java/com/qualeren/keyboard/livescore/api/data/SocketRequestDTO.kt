package com.qualeren.keyboard.livescore.api.data

/**
 * A Socket request that can be sent to the API.
 *
 * @param type action type
 * @param live_id live competition Id request is associated with, optional
 */
data class SocketRequestDTO(
    val type: String,
    val live_id: Int? = null
)
