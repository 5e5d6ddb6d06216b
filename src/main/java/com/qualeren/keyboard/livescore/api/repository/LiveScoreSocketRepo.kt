/*
 * Declares the live-match socket operations: opening a socket as a flow of responses, requesting
 * live matches, subscribing, pinging, scheduling removal and closing.
 */
package com.qualeren.keyboard.livescore.api.repository

import com.qualeren.keyboard.livescore.api.data.SocketResponse
import com.qualeren.keyboard.livescore.api.model.LiveMatchModel
import kotlinx.coroutines.flow.Flow

interface LiveScoreSocketRepo {
    suspend fun getLiveMatches()
    suspend fun startPing()
    suspend fun scheduleOrUpdateRemovalTimer(timeInSeconds: Long)
    suspend fun subscribeToMatch(liveId: Int)
    suspend fun startSocket(): Flow<SocketResponse<LiveMatchModel>>
    fun closeSocket()
}
