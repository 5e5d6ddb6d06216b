/*
 * Builds the AdEvents for the AdSession held by the listener and stores them on that session's
 * state publisher, so a second call for the same session fails its check with
 * IllegalStateException.
 */
package ad.pipeline

import com.iab.omid.library.adsbynimbus.adsession.AdEvents
import com.iab.omid.library.adsbynimbus.adsession.AdSession
import com.bumptech.glide.manager.g_2

/**
 * Creates the AdEvents of the ad session and registers them on it.
 */
class AdEventsFactory(
    private val session: AdErrorListener,
) : () -> AdEvents {
    override fun invoke(): AdEvents {
        val holder = session.session as AdSession
        check(holder.statePublisher.adEvents == null) { "AdEvents already exists for AdSession" }

        g_2.checkSessionOpen(holder)

        return AdEvents.createAdEvents(holder).also {
            holder.statePublisher.adEvents = it
        }
    }
}
