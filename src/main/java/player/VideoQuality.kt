package player

/**
 * Video qualities available in the video player
 */
enum class VideoQuality {
    /**
     * Represents an unknown video quality
     */
    UNKNOWN,

    /**
     * SMALL through HIGH_RES are declared in ascending size. UNKNOWN and DEFAULT are not sizes, so
     * ordinal comparisons must exclude them.
     */
    SMALL,

    MEDIUM,

    LARGE,

    /**
     * Represents a video quality of 1280x720 px
     */
    HD720,

    /**
     * Represents a video quality of 1920x1080 px
     */
    HD1080,

    /**
     * Represents a video quality of higher than 1920x1080 px
     */
    HIGH_RES,

    /**
     * Represents default quality, this is what player serves by default
     */
    DEFAULT
}
