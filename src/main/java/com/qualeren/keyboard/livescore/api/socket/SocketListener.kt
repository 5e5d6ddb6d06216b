/*
 * Turns the socket's connection callbacks into SocketResponse events on one shared flow that
 * observers collect. Each callback logs, updates isOpen where the connection state changes, and
 * launches a coroutine on the given dispatcher to emit its event. Incoming text is parsed as
 * LiveMatchDTO: it is either dropped, forwarded as a LiveMatchModel success, or reported as a
 * parse error. A close started by the other side is answered here with a normal-closure code.
 */
package com.qualeren.keyboard.livescore.api.socket

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.qualeren.keyboard.livescore.api.data.LiveMatchDTO
import com.qualeren.keyboard.livescore.api.data.MatchTypeDTO
import com.qualeren.keyboard.livescore.api.data.SocketAbortedException
import com.qualeren.keyboard.livescore.api.data.SocketResponse
import com.qualeren.keyboard.livescore.api.model.LiveMatchModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.util.AppLog
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class SocketListener(ioDispatcher: CoroutineDispatcher) : WebSocketListener() {

    /**
     * With no replay and no buffer, an event emitted while nobody collects is lost. While
     * collectors exist, each launched emit waits for them to take it.
     */
    private val _socketEventFlow: MutableSharedFlow<SocketResponse<LiveMatchModel>> = MutableSharedFlow()
    val socketEventFlow = _socketEventFlow.asSharedFlow()

    /**
     * Written from the socket callbacks; volatile so a read on another thread sees the latest
     * value.
     */
    @Volatile
    var isOpen = false
    val gson: Gson = Gson()

    private val coroutineScope = CoroutineScope(ioDispatcher)

    override fun onOpen(webSocket: WebSocket, response: Response) {
        AppLog.info("Socket connection: onOpen: $response")
        isOpen = true
        coroutineScope.launch { _socketEventFlow.emit(SocketResponse.open()) }
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        AppLog.info("Socket connection: onMessage: $text")
        try {
            val gsonLiveMatch = gson.fromJson(text, LiveMatchDTO::class.java)

            // Heartbeat replies and match event messages are not forwarded
            if (gsonLiveMatch.type != MatchTypeDTO.PONG && gsonLiveMatch.type != MatchTypeDTO.MATCH_EVENT) {
                coroutineScope.launch { _socketEventFlow.emit(SocketResponse.success(LiveMatchModel.fromDTO(gsonLiveMatch))) }
            }
        } catch (ex: JsonSyntaxException) {
            coroutineScope.launch { _socketEventFlow.emit(SocketResponse.error(SocketParseException())) }
        }
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        AppLog.info("Socket connection: onClosing: $code $reason")
        // The abort error is emitted before the reply close is sent, so collectors learn the
        // socket is ending even though onFailure may never fire.
        coroutineScope.launch { _socketEventFlow.emit(SocketResponse.error(SocketAbortedException())) }
        webSocket.close(NORMAL_CLOSURE_STATUS, null)
        isOpen = false
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        AppLog.info("Socket connection: onFailure: $t")
        coroutineScope.launch { _socketEventFlow.emit(SocketResponse.error(t)) }
        isOpen = false
    }

    companion object {
        /**
         * 1000 is the WebSocket code for a normal closure.
         */
        private const val NORMAL_CLOSURE_STATUS = 1000
    }
}
