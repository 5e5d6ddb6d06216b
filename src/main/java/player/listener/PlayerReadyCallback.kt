package player.listener

import player.PlayerControl

/**
 * Used to return the [PlayerControl] instance once it's ready.
 */
fun interface PlayerReadyCallback {
    /**
     * There is a single abstract method, so callers can pass a Kotlin lambda instead of an object.
     */
    fun onPlayerReady(youTubePlayer: PlayerControl)
}
