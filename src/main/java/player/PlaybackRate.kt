package player

/**
 * Playback rates of the player
 */
enum class PlaybackRate {
    /**
     * Represents an unknown playback rate
     */
    UNKNOWN,

    /**
     * Represents playback rate of 0.25
     */
    RATE_0_25,

    /**
     * Represents playback rate of 0.5
     */
    RATE_0_5,

    /**
     * Represents playback rate of 1
     */
    RATE_1,

    /**
     * Represents playback rate of 1.5
     */
    RATE_1_5,

    /**
     * Represents playback rate of 2
     */
    RATE_2
}
