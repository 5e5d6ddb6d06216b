package com.qualeren.keyboard.livescore.api.socket

/** A live-score socket message that is not a match message (not valid JSON for it). */
class SocketParseException : Exception("Unreadable live-score socket message")
