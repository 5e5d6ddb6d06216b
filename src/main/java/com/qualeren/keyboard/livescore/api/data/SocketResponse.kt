package com.qualeren.keyboard.livescore.api.data

/**
 * Socket Response used to return result information to the caller (success, error etc).
 */
data class SocketResponse<out T>(val status: SocketStatus, val data: T?, val throwable: Throwable? = null) {
    /**
     * open() carries neither data nor throwable, and success() always leaves throwable null.
     * error() may still carry data, and success() may hold null data, so callers should branch on
     * status rather than on whether data is null.
     */
    companion object {

        /**
         * Indicates a connection was established, and this a simple indicator
         */
        fun <T> open() = SocketResponse<T>(
            status = SocketStatus.OPEN,
            data = null
        )

        /**
         * Indicates that an operation was successful,
         * and this the data returned back.
         */
        fun <T> success(data: T?) = SocketResponse(
            status = SocketStatus.SUCCESS,
            data = data,
            throwable = null
        )

        /**
         * Indicates an issue with a request, when data may or may not be provided
         * along with relevant throwable information.
         */
        fun <T> error(msg: Throwable, data: T? = null) = SocketResponse(
            status = SocketStatus.ERROR,
            data = data,
            throwable = msg
        )
    }
}
