package app.nimbus

import adnetwork.AdError

/**
 * No-op default, so an ad failure before a listener is set is simply dropped.
 */
object DefaultAdFailedListener : (AdError) -> Unit {
    override fun invoke(adError: AdError) {
        // intentional no-op
    }
}
