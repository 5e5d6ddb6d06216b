/*
 * A failure handler that ignores every ad error passed to it.
 */
package app.nimbus

import com.adsbynimbus.NimbusError

object DefaultAdFailedListener : (NimbusError) -> Unit {
    override fun invoke(adError: NimbusError) {
        // intentional no-op
    }
}
