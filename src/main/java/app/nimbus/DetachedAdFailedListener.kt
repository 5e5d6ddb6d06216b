/*
 * Failure handler installed when the advert view detaches; it ignores errors.
 */
package app.nimbus

import com.adsbynimbus.NimbusError

object DetachedAdFailedListener : (NimbusError) -> Unit {
    override fun invoke(adError: NimbusError) {}
}
