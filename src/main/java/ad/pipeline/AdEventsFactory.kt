package ad.pipeline

import ce.a_2
import ce.j_2
import com.bumptech.glide.manager.g_2

/**
 * Creates the AdEvents of the ad session and registers them on it.
 */
class AdEventsFactory(
    private val session: AdErrorListener,
) : () -> a_2 {
    override fun invoke(): a_2 {
        val holder = session.session as j_2
        // A session gets one AdEvents. A second call throws IllegalStateException.
        check(holder.e.b == null) { "AdEvents already exists for AdSession" }

        g_2.m(holder)

        return a_2(holder).also {
            // Storing it here makes a later call fail the check above.
            holder.e.b = it
        }
    }
}
