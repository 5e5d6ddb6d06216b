package com.qualeren.keyboard.livescore.api.data

/**
 * An enumerated response status indicating results of a recent operation.
 */
enum class SocketStatus {
    /**
     * Indicates a connection was established, and this a simple indicator
     */
    OPEN,
    /**
     * Indicates that an operation was successful,
     * and this the data returned back.
     */
    SUCCESS,
    /**
     * Indicates an issue with a request, when data may or may not be provided
     * along with relevant throwable information.
     */
    ERROR
}
