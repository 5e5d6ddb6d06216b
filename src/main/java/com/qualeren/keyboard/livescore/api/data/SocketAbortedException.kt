package com.qualeren.keyboard.livescore.api.data

/** The live-score socket was closed by the server (its collectors get it as the error). */
class SocketAbortedException : Exception("Live-score socket closed by the server")
