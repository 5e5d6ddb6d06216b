package ad.pipeline

import ce.e_2
import ce.h_2
import ce.j_2
import com.bumptech.glide.manager.g_2
import de.b_2

class MediaEventsFactory(
    private val creativeType: e_2,
    private val session: AdErrorListener,
) : () -> b_2? {
    override fun invoke(): b_2? {
        // Only VIDEO creatives get media events. Every other type returns null.
        return if (creativeType == e_2.VIDEO) {
            val holder = session.session as j_2
            check(h_2.NATIVE == holder.b.b) {
                "Cannot create MediaEvents for JavaScript AdSession"
            }

            // Media events must be created before the session starts, and only once per session.
            check(!holder.f) { "AdSession is started" }

            g_2.m(holder)

            val events = holder.e
            check(
                events.c == null,
            ) { "MediaEvents already exists for AdSession" }

            b_2(holder).also {
                // Storing it makes a second call fail the check above.
                events.c = it
            }
        } else { null }
    }
}
