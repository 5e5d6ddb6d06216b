package player

import player.listener.c_2

/**
 * Controls playback of the video player and manages its listeners.
 */
interface PlayerControl {

    /**
     * Adds a listener that will be called for player callbacks.
     *
     * @param listener the listener to add
     * @return true if the listener is successfully added, false otherwise
     */
    fun addListener(listener: c_2): Boolean

    /**
     * Removes a listener.
     *
     * @param listener the listener to remove
     * @return true if the listener is successfully removed, false otherwise
     */
    fun removeListener(listener: c_2): Boolean

    /**
     * Cue the given video.
     *
     * @param videoId         id of the video
     * @param startSeconds    time to start playing the video
     */
    fun onVideoCued(startSeconds: Float, videoId: String)

    /**
     * Load the given video.
     *
     * @param videoId         id of the video
     * @param startSeconds    time to start playing the video
     */
    fun onVideoLoaded(startSeconds: Float, videoId: String)

    /**
     * Starts or resumes video playback.
     */
    fun play()

    /**
     * Pauses the player.
     */
    fun pause()

    /**
     * Stops the player.
     */
    fun stop()
}
