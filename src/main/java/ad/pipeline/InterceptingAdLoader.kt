/*
 * Wraps an ad loader so that each load first calls prepare on every interceptor in the chain, then
 * registers an error listener for a rendered ad that needs verification, and only then delegates.
 */
package ad.pipeline

import admodel.AdRequest
import ads.AdController
import ads.AdSource

public class InterceptingAdLoader(
    public val delegate: AdSource.AdLoader,
    public val chain: AdChain,
) : AdSource.AdLoader, AdRequest.Listener {

    override fun request(adRequest: AdRequest?) {
        (delegate as AdRequest.Listener).request(adRequest)
    }

    override fun load(controller: AdController) {
        for (interceptor in chain.interceptors) {
            interceptor.prepare()
        }

        val hook = AdsLoadedListener.hook

        // The listener is added before the delegate's load, so it is already in place for errors
        // raised during loading.
        if (chain.loader is RenderedAd && chain.loader.needsVerification) {
            controller.listeners.add(
                AdErrorListener(
                    chain.loader.creativeType,
                    chain.loader.scripts.map { it.toUrl() },
                    controller
                )
            )
        }

        this.delegate.load(controller)
    }
}
