package player

/**
 * Error codes that would be triggered by the player
 */
enum class PlayerError {

    /**
     * Represents unknown error
     */
    UNKNOWN,

    /**
     * Represents invalid parameter in request.
     */
    INVALID_PARAMETER_IN_REQUEST,

    /**
     * Represents an error of the HTML5 player.
     */
    HTML_5_PLAYER,

    /**
     * Video with the provided id is not found.
     */
    VIDEO_NOT_FOUND,

    /**
     * The video can't be played in embedded players.
     */
    VIDEO_NOT_PLAYABLE_IN_EMBEDDED_PLAYER
}
