/*
 * Implements LiveScoreSocketRepo by forwarding each call unchanged to LiveScoreSocketApiService,
 * so this class holds no socket state of its own.
 */
package com.qualeren.keyboard.livescore.api.repository

import com.qualeren.keyboard.livescore.api.data.SocketResponse
import com.qualeren.keyboard.livescore.api.model.LiveMatchModel
import com.qualeren.keyboard.livescore.api.service.LiveScoreSocketApiService
import kotlinx.coroutines.flow.Flow

class LiveScoreSocketRepository(
    private val liveScoreSocketApiService: LiveScoreSocketApiService
) : LiveScoreSocketRepo {
    override suspend fun getLiveMatches() {
        liveScoreSocketApiService.getLiveNow()
    }

    /**
     * The seconds value is passed through without any check or unit conversion.
     */
    override suspend fun scheduleOrUpdateRemovalTimer(seconds: Long) {
        liveScoreSocketApiService.scheduleOrUpdateRemovalTimer(seconds)
    }

    override suspend fun startPing() {
        liveScoreSocketApiService.startPing()
    }

    override suspend fun subscribeToMatch(liveId: Int) {
        liveScoreSocketApiService.subscribeToMatch(liveId)
    }

    override suspend fun startSocket(): Flow<SocketResponse<LiveMatchModel>> {
        return liveScoreSocketApiService.startSocket()
    }

    /**
     * closeSocket is the one method whose name differs from the service call it forwards to,
     * stopSocket.
     */
    override fun closeSocket() {
        liveScoreSocketApiService.stopSocket()
    }
}
