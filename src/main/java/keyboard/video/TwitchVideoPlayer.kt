/*
 * Plays a Twitch video in a lazily created WebView with JavaScript on. Page navigation is routed
 * to onExternalLinkClicked through ExternalLinkClient, which must be set before any link is
 * followed.
 */
package keyboard.video

import android.content.Context
import android.net.Uri
import android.view.View
import android.webkit.WebView
import app.mivilor.MiviLor.MiviLorItem

class TwitchVideoPlayer(private val context: Context) : VideoPlayer {
    private val webView by lazy {
        WebView(context).apply {
            this.webViewClient = ExternalLinkClient(this@TwitchVideoPlayer)
            settings.javaScriptEnabled = true
            this.id = View.generateViewId()
        }
    }

    lateinit var onExternalLinkClicked: (String) -> Unit

    override fun setPlaying(playing: Boolean) {

    }

    override fun getView(): View = webView

    override fun loadVideo(video: MiviLorItem) {

        val videoId = Uri.parse(video.url).lastPathSegment

        // The video id is the URL's last path segment with a "v" prefix, e.g. ".../videos/123"
        // gives video=v123.
        webView.loadUrl("https://player.twitch.tv/?allowfullscreen=false&parent=streamernews.example.com&video=v${videoId}")
    }

    override fun stop() {
        // Loading a blank page is the only way this player stops playback.
        webView.loadUrl("about:blank")
    }
}
