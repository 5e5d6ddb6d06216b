package app.nimbus

import adnetwork.AdError

/**
 * Set on detach so late failures never reach the old listener.
 */
object DetachedAdFailedListener : (AdError) -> Unit {
    override fun invoke(adError: AdError) {}
}
