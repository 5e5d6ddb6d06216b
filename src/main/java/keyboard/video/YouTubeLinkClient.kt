/*
 * Stops the YouTube player's WebView from navigating and hands each requested URL to the player's
 * callback.
 */
package keyboard.video

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class YouTubeLinkClient(val owner: YouTubeVideoPlayer) : WebViewClient() {
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest
    ): Boolean {
        val external =  request.url.toString()
        owner.onExternalLinkClicked(external)
        return true
    }
}
