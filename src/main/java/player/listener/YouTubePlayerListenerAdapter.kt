package player.listener

import player.PlayerControl
import player.PlaybackRate
import player.PlayerError
import player.PlayerState
import player.VideoQuality

/**
 * Adapter class for the [YouTubePlayerListener] interface.
 */
abstract class YouTubePlayerListenerAdapter : YouTubePlayerListener {

    /**
     * Every callback is an empty default, so a subclass overrides only the events it needs and the
     * rest are silently ignored.
     */
    override fun onReady(youTubePlayer: PlayerControl) {
        // Implemented by interested participants
    }

    override fun onStateChange(youTubePlayer: PlayerControl, state: PlayerState) {
        // Implemented by interested participants
    }

    override fun onError(youTubePlayer: PlayerControl, error: PlayerError) {
        // Implemented by interested participants
    }

    override fun onApiChange(youTubePlayer: PlayerControl) {
        // Implemented by interested participants
    }

    override fun onPlaybackQualityChange(youTubePlayer: PlayerControl, quality: VideoQuality) {
        // Implemented by interested participants
    }

    override fun onPlaybackRateChange(youTubePlayer: PlayerControl, rate: PlaybackRate) {
        // Implemented by interested participants
    }

    override fun onVideoId(youTubePlayer: PlayerControl, videoId: String) {
        // Implemented by interested participants
    }

    override fun onCurrentSecond(youTubePlayer: PlayerControl, second: Float) {
        // Implemented by interested participants
    }

    override fun onVideoDuration(youTubePlayer: PlayerControl, duration: Float) {
        // Implemented by interested participants
    }

    override fun onVideoLoadedFraction(youTubePlayer: PlayerControl, fraction: Float) {
        // Implemented by interested participants
    }
}
