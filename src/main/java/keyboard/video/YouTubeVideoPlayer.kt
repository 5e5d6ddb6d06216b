/*
 * Plays a MiviLorItem in a YouTubePlayerView from the android-youtube-player library. loadVideo
 * records the item and asks the view for its player; onYouTubePlayer then cues the video and plays
 * or pauses it according to autoPlay. setPlaying may arrive before the player is ready: it only
 * records the wish, which onYouTubePlayer applies later.
 */
package keyboard.video

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.mivilor.MiviLor.MiviLorItem
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.jalbedor.keyboard.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import util.DeviceUtils as ContextUtils

class YouTubeVideoPlayer(private val context: Context) : VideoPlayer, YouTubePlayerCallback {

    /**
     * The library's inner WebView is taken as the first child of the view's first child, so that
     * its link clicks reach onExternalLinkClicked.
     */
    private val playerView by lazy {
        (ContextUtils.layoutInflater(context).inflate(
            R.layout.mocha_social_hub_youtube,
            null
        ) as YouTubePlayerView).apply {
            ((getChildAt(0) as ViewGroup).getChildAt(0) as WebView).webViewClient = YouTubeLinkClient(this@YouTubeVideoPlayer)
        }
    }

    private var youTubePlayer: YouTubePlayer? = null
    private var currentVideo: MiviLorItem? = null
    private var autoPlay = true

    lateinit var onExternalLinkClicked: (String) -> Unit

    override fun setPlaying(playing: Boolean) {
        autoPlay = playing
        if (playing) {
            youTubePlayer?.play()
        } else {
            youTubePlayer?.pause()
        }
    }

    override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
        // If stop ran before the player became ready, the callback is ignored and the player is
        // not stored.
        val video = currentVideo ?: return
        val videoId = video.youtubeVideoId

        if (videoId != null) {
            // Cueing loads the video at 0 seconds without starting it; the autoPlay check below
            // decides play or pause.
            youTubePlayer.cueVideo(videoId, 0f)
        }

        this.youTubePlayer = youTubePlayer

        if (autoPlay) {
            youTubePlayer.play()
        } else {
            youTubePlayer.pause()
        }
    }

    override fun getView(): View = playerView

    override fun loadVideo(video: MiviLorItem) {
        currentVideo = video
        val playerView = playerView
        // The player may already be ready; otherwise wait for its ready callback
        playerView.getYouTubePlayerWhenReady(this)
    }

    /**
     * Clearing currentVideo makes any later ready callback a no-op.
     */
    override fun stop() {
        youTubePlayer?.pause()
        currentVideo = null
    }
}
