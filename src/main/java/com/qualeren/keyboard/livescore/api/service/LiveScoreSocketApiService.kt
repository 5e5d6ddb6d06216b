/*
 * Manages one OkHttp WebSocket to the live-score feed and sends JSON commands, built from
 * SocketRequestDTO with Gson. The public startSocket stops any existing connection, waits before
 * reconnecting in that case, and returns the listener's event flow. The webSocket and
 * socketListener fields are shared by every send and by stopSocket. After starting, callers run
 * startPing and can send subscribeToMatch or getLiveNow. A removal timer in its own scope calls
 * stopSocket after a delay, and stopSocket in turn cancels that timer.
 */
package com.qualeren.keyboard.livescore.api.service

import com.google.gson.Gson
import com.qualeren.keyboard.livescore.api.data.SocketRequestDTO
import com.qualeren.keyboard.livescore.api.data.SocketResponse
import com.qualeren.keyboard.livescore.api.model.LiveMatchModel
import com.qualeren.keyboard.livescore.api.socket.SocketListener
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.util.AppLog
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket

class LiveScoreSocketApiService(
    private val ioDispatcher: CoroutineDispatcher,
    private val okHttpClient: OkHttpClient,
) {
    companion object {
        const val NORMAL_CLOSURE_STATUS = 1000
        const val PING_INTERVAL_MS: Long = 30000L
    }

    private var webSocket: WebSocket? = null
    private var socketListener: SocketListener? = null

    private val gson = Gson()

    /**
     * Skipped when the listener is absent or not open, so pings only go out on an open connection.
     */
    private fun sendPing() {
        if (socketListener?.isOpen == true) {
            val gameRequest = SocketRequestDTO("PING")
            val gameData = gson.toJson(gameRequest)
            sendMessage(gameData)
        }
    }

    private suspend fun startSocket(
        response: SocketListener,
        destroy: Boolean = false,
    ) {
        // Give a previously torn-down connection time to close before reconnecting
        if (destroy) {
            delay(10000L)
        }
        createWebSocket(response)
    }

    fun getLiveNow() {
        val data = SocketRequestDTO("LIVENOW")
        val jsonData = gson.toJson(data)
        sendMessage(jsonData)
    }

    /**
     * Seconds of the currently scheduled removal timer, with 0 meaning none. A repeat request with
     * the same value keeps the running timer.
     */
    private var timeLeft = 0L
    /**
     * Parent job for timer coroutines. Only its children are ever cancelled, so the scope stays
     * usable for the next timer.
     */
    private val timerJob = Job()
    private val coroutineScope = CoroutineScope(timerJob + ioDispatcher)

    suspend fun scheduleOrUpdateRemovalTimer(seconds: Long) {
        if (timeLeft == seconds) return
        timeLeft = seconds
        // Cancelling first leaves at most one pending removal. For example, scheduling 60 and then
        // 30 stops the socket 30 s after the second call.
        timerJob.cancelChildren(CancellationException("Updated timer"))
        coroutineScope.launch {
            AppLog.logger.info("Socket connection: scheduled removal timer in : $seconds seconds")
            val timeInMillis = TimeUnit.SECONDS.toMillis(seconds)
            delay(timeInMillis)
            stopSocket()
        }.invokeOnCompletion { cause ->
            if (cause is CancellationException) {
                AppLog.logger.info("Socket connection: canceled removal timer with cause : ${cause.message}")
            }
        }
    }

    /**
     * Suspends until the listener is gone or closed. The open check runs again after each 30 s
     * delay.
     */
    suspend fun startPing() {
        while (socketListener?.isOpen == true) {
            delay(PING_INTERVAL_MS)
            sendPing()
        }
    }

    fun stopSocket() {
        // Exceptions from teardown are caught and not rethrown.
        runCatching {
            webSocket?.close(1000, "Connection closed")
            webSocket = null
            socketListener = null
            // Cancels every call on the injected client's dispatcher and evicts its pooled
            // connections, not only this socket's.
            okHttpClient.dispatcher.cancelAll()
            okHttpClient.connectionPool.evictAll()
            timerJob.cancelChildren(CancellationException("Stopped timer"))
            timeLeft = 0L
        }
    }

    fun subscribeToMatch(matchId: Int) {
        val gameRequest = SocketRequestDTO("SUBSCRIBE", matchId)
        val gameData = gson.toJson(gameRequest)
        sendMessage(gameData)
    }

    suspend fun startSocket(): Flow<SocketResponse<LiveMatchModel>> {
        // If either field is set, a previous connection exists. It is stopped, and the reconnect
        // waits 10 s.
        val shouldDestroy = webSocket != null || socketListener != null
        if (shouldDestroy) {
            stopSocket()
        }
        val response = SocketListener(ioDispatcher)
        startSocket(response, shouldDestroy)
        return response.socketEventFlow
    }

    private fun createWebSocket(socketListener: SocketListener) {
        // Stored before newWebSocket is called, so isOpen checks in startPing and sendPing use the
        // new listener.
        this.socketListener = socketListener
        val request =
            Request
                .Builder()
                .url("wss://scores-feed.example/")
                .build()
        webSocket = okHttpClient.newWebSocket(request, socketListener)
    }

    /**
     * When no socket exists, the message is logged but not sent, and send's boolean result is
     * ignored.
     */
    private fun sendMessage(message: String) {
        AppLog.logger.info("Socket connection: sendMessage: $message")
        webSocket?.send(message)
    }
}
