package player

/**
 * State of the player
 */
enum class PlayerState {
    /**
     * Represents an unknown state
     */
    UNKNOWN,

    /**
     * Represents an unstarted state
     */
    UNSTARTED,

    /**
     * Represents an ended state
     */
    ENDED,

    /**
     * Represents a playing state
     */
    PLAYING,

    /**
     * Represents a paused state
     */
    PAUSED,

    /**
     * Represents a buffering state
     */
    BUFFERING,

    /**
     * Represents a video cued state
     */
    VIDEO_CUED
}
