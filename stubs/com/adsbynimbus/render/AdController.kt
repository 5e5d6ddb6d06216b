// Stand-in for the Nimbus ads SDK (com.adsbynimbus, Android); the registry here does not serve it.
// No ad server is called: every ad request ends in a "no fill" NimbusError through the listeners.
package com.adsbynimbus.render

import android.content.Context
import android.widget.FrameLayout
import com.adsbynimbus.NimbusAdManager
import com.adsbynimbus.NimbusError
import com.adsbynimbus.request.NimbusRequest
import com.adsbynimbus.request.NimbusResponse
import com.google.android.exoplayer2.ExoPlayer
import java.util.concurrent.CopyOnWriteArraySet

enum class AdEvent {
    LOADED, IMPRESSION, CLICKED, PAUSED, RESUMED, FIRST_QUARTILE, MIDPOINT, THIRD_QUARTILE,
    COMPLETED, SKIPPED, DESTROYED, VOLUME_CHANGED,
}

/** Controls a shown ad and tells its listeners what happens to it. */
abstract class AdController {
    interface Listener : NimbusError.Listener {
        fun onAdEvent(adEvent: AdEvent)
    }

    private val listeners = CopyOnWriteArraySet<Listener>()

    /** 0 to 100. */
    open var volume: Int = 0

    fun listeners(): MutableCollection<Listener> = listeners

    open fun destroy() {
        listeners.forEach { it.onAdEvent(AdEvent.DESTROYED) }
        listeners.clear()
    }
}

/** The view that holds a refreshing banner and its controller (name chosen from its use). */
class RefreshingAdView(context: Context) : FrameLayout(context) {
    var controller: AdController? = null
}

/**
 * Requests an ad for [request] into [view] now and again every [refreshIntervalMs] while it is not
 * destroyed (name chosen from its use). Responses and errors go to [listener].
 */
class RefreshingController(
    private val view: RefreshingAdView,
    private val listener: NimbusAdManager.Listener,
    private val adManager: NimbusAdManager,
    val request: NimbusRequest,
    private val refreshIntervalMs: Int,
) : AdController() {
    private var destroyed = false

    private val forward = object : NimbusAdManager.Listener {
        override fun onAdResponse(nimbusResponse: NimbusResponse) = listener.onAdResponse(nimbusResponse)

        override fun onAdRendered(controller: AdController) {}

        override fun onError(error: NimbusError) {
            listener.onError(error)
            listeners().forEach { it.onError(error) }
        }
    }

    private val load = object : Runnable {
        override fun run() {
            if (destroyed) return
            adManager.showAd(request, view, forward)
            view.postDelayed(this, refreshIntervalMs.toLong())
        }
    }

    init {
        view.post(load)
    }

    override fun destroy() {
        destroyed = true
        view.removeCallbacks(load)
        super.destroy()
    }
}

/** Video ads are played with ExoPlayer; this stand-in shows none. */
object VideoAdRenderer {
    /** Hands out players and preloads video (member names as the project uses them). */
    interface PlayerProvider {
        fun createPlayer(context: Context): ExoPlayer
        fun releasePlayer(player: ExoPlayer)
        fun logMessage(message: String)
    }
}

/** A rendering switch the app turns on after initialising (name chosen from its use). */
object RenderSettings {
    @JvmStatic
    var enabled: Boolean = false
}
