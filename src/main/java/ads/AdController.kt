/*
 * Holds an ad's playback state as an integer code and passes events and errors on to a set of
 * listeners. Subclasses supply play and the view, and may override the viewport, volume and mute
 * hooks. updateState moves the state code and then notifies every listener, while handleError logs
 * and notifies without touching the state.
 */
package ads

import android.graphics.Rect
import android.util.Log
import android.view.View
import app.callback.DeviceLabelMapper
import platform.Logger
import sdk.AdError
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Controller for playing and interacting with the view of an ad. It passes
 * [AdEvent]s and [AdError]s on to its listeners.
 */
abstract class AdController {

    var state: Int = 1

    // API

    val isReady: Boolean = true

    abstract fun play()

    open fun onAttach() {}

    abstract val view: View

    open fun onViewportChanged(exposure: Int, rect: Rect) {}

    open val volume: Float = 0.0f

    open fun setVolume(targetVolume: Int) {
        Logger.log(Log.VERBOSE, "This ad controller does not support setting volume.")
    }

    open fun setMuted(quiet: Boolean) {}

    open val duration: Int = 0

    // Listeners

    val listeners = CopyOnWriteArraySet<AdListener>()

    val pendingEvents = ArrayList<AdEvent>()

    fun updateState(adEvent: AdEvent) {
        // Codes: 1 at start, LOADED gives 2, IMPRESSION or RESUMED 3, PAUSED 4 and DESTROYED 5.
        // Any other event, such as CLICKED, keeps the current code.
        state = when (adEvent) {
            AdEvent.LOADED -> 2
            AdEvent.IMPRESSION, AdEvent.RESUMED -> 3
            AdEvent.PAUSED -> 4
            AdEvent.DESTROYED -> 5
            else -> state
        }
        // The state is set before dispatch, so listeners read the new code. A copy-on-write set
        // stores each listener once and iterates a snapshot.
        for (adEventListener in listeners) {
            adEventListener.onEvent(adEvent)
        }
        // Listeners are cleared only after dispatch, so they still receive DESTROYED but must be
        // added again to hear later events.
        if (adEvent == AdEvent.DESTROYED) {
            listeners.clear()
        }
    }

    // Errors

    fun handleError(adError: AdError) {
        // When the message is null, the name DeviceLabelMapper gives the code is logged instead.
        Logger.log(Log.ERROR, adError.message ?: DeviceLabelMapper.errorCodeName(adError.code))
        val iterator = listeners.iterator()

        while (iterator.hasNext()) {
            iterator.next().onError(adError)
        }
    }

    interface AdListener : AdEvent.AdEventListener, AdError.AdErrorListener {}
}
