/*
 * Callback contract for video playback events. Every method receives the PlayerControl that raised
 * the event, so one listener can serve several players. Implementers must handle all ten methods;
 * YouTubePlayerListenerAdapter provides empty defaults for those who override only some.
 */
package player.listener

import player.PlaybackRate
import player.PlayerControl
import player.PlayerError
import player.PlayerState
import player.VideoQuality

/**
 * Interface for listening to events that occur during a video playback.
 */
interface YouTubePlayerListener {
    fun onReady(youTubePlayer: PlayerControl)

    fun onStateChange(youTubePlayer: PlayerControl, state: PlayerState)

    fun onError(youTubePlayer: PlayerControl, error: PlayerError)

    fun onApiChange(youTubePlayer: PlayerControl)

    fun onPlaybackQualityChange(youTubePlayer: PlayerControl, quality: VideoQuality)

    fun onPlaybackRateChange(youTubePlayer: PlayerControl, rate: PlaybackRate)

    fun onVideoId(youTubePlayer: PlayerControl, videoId: String)

    fun onCurrentSecond(youTubePlayer: PlayerControl, second: Float)

    fun onVideoDuration(youTubePlayer: PlayerControl, duration: Float)

    fun onVideoLoadedFraction(youTubePlayer: PlayerControl, fraction: Float)
}
