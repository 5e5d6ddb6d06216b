/*
 * Creates MediaEvents for VIDEO creatives only and returns null for every other creative type. The
 * session must have a native impression owner, must not be started yet and must not already hold
 * MediaEvents, otherwise IllegalStateException is raised.
 */
package ad.pipeline

import com.iab.omid.library.adsbynimbus.adsession.AdSession
import com.iab.omid.library.adsbynimbus.adsession.CreativeType
import com.iab.omid.library.adsbynimbus.adsession.Owner
import com.bumptech.glide.manager.g_2
import com.iab.omid.library.adsbynimbus.adsession.media.MediaEvents

class MediaEventsFactory(
    private val creativeType: CreativeType,
    private val session: AdErrorListener,
) : () -> MediaEvents? {
    override fun invoke(): MediaEvents? {
        return if (creativeType == CreativeType.VIDEO) {
            val holder = session.session as AdSession
            check(Owner.NATIVE == holder.adSessionConfiguration.impressionOwner) {
                "Cannot create MediaEvents for JavaScript AdSession"
            }

            check(!holder.isStarted) { "AdSession is started" }

            g_2.checkSessionOpen(holder)

            val events = holder.statePublisher
            check(
                events.mediaEvents == null,
            ) { "MediaEvents already exists for AdSession" }

            // Stored on the state publisher, so a second invoke for the same session fails the
            // check above.
            MediaEvents.createMediaEvents(holder).also {
                events.mediaEvents = it
            }
        } else { null }
    }
}
