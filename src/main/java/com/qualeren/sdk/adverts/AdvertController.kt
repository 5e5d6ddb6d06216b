/*
 * Loads one Nimbus advert into a caller's ViewGroup and reports the outcome as AdState values on
 * the events flow. loadAd maps the advert's type to a banner size and then takes one of two paths.
 * With a refresh rate, it reuses or builds a RefreshingAdView driven by a RefreshingController.
 * Without one, it asks the manager to show the ad once on the main thread. Both paths feed
 * adListener, whose onAdRendered stores the controller in nimbusAd, and that blocks further loadAd
 * calls. destroy tears down the rendered ad and cancels the scope, after which no more events are
 * emitted.
 */
package com.qualeren.sdk.adverts

import android.view.ViewGroup
import com.adsbynimbus.NimbusAdManager
import com.adsbynimbus.NimbusError
import com.adsbynimbus.openrtb.request.Banner
import com.adsbynimbus.openrtb.request.Format
import com.adsbynimbus.render.AdController
import com.adsbynimbus.render.AdEvent
import com.adsbynimbus.render.RefreshingAdView
import com.adsbynimbus.render.RefreshingController
import com.adsbynimbus.request.NimbusRequest
import com.adsbynimbus.request.NimbusResponse
import com.jalbedor.keyboard.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class AdvertController(val adManager: NimbusAdManager, val advert: NimbusAdvert) {
    /**
     * Main-thread scope shared by every emission and by the one-shot load, so cancelling it in
     * destroy stops both.
     */
    private val scope = MainScope()

    /**
     * Has no replay or buffer, so a state emitted while nobody collects is dropped, and a late
     * collector sees nothing until the next emission.
     */
    val events = MutableSharedFlow<AdState>()

    /**
     * Attached to the rendered ad in onAdRendered and detached again when destroy clears the ad's
     * listeners.
     */
    private val adEventListener = object : AdController.Listener {
        override fun onError(error: NimbusError) {
        }

        override fun onAdEvent(event: AdEvent) {
            timber.log.Timber.d("onAdEvent $event")
            // Only the event with ordinal 2 resets the state to Empty
            when (event.ordinal) {
                2 -> scope.launch { events.emit(AdState.Empty) }
                else -> {

                }
            }

        }
    }

    private val adListener = object : NimbusAdManager.Listener {
        override fun onAdResponse(nimbusResponse: NimbusResponse) {
            nimbusResponse.bid.let {
                timber.log.Timber.i("onAdResponse: ${it.network} - ${it.type}")
            }
            // Emission runs in a coroutine, so the SDK callback returns without waiting for
            // collectors.
            scope.launch { events.emit(AdState.AdLoaded(nimbusResponse)) }
        }

        override fun onError(error: NimbusError) {
            timber.log.Timber.e(error, "onError")
            scope.launch { events.emit(AdState.AdLoadFailed(error)) }
        }

        // Called both by the manager and directly from loadAd on the refreshing path; setting
        // nimbusAd here is what makes later loadAd calls return early.
        override fun onAdRendered(ad: AdController) {
            ad.volume = 100
            nimbusAd = ad
            ad.listeners()?.add(adEventListener)
        }
    }

    private var nimbusAd: AdController? = null

    fun destroy() {
        // Listeners are cleared first so that adEventListener is detached before the ad is
        // destroyed.
        nimbusAd?.listeners()?.clear()
        nimbusAd?.destroy()
        nimbusAd = null

        // Once the scope is cancelled, new launches on it never start, so later callbacks emit
        // nothing.
        scope.coroutineContext.cancel()
    }

    fun loadAd(viewGroup: ViewGroup) {
        // After an ad is rendered, repeated calls are ignored until destroy clears nimbusAd.
        if (nimbusAd != null) return

        // With a null name, no request is built and nothing is emitted.
        advert.name?.let { name ->
            val format = when (advert.type) {
                "banner" -> Format.BANNER_320_50
                "interstitial_port" -> Format.INTERSTITIAL_PORT
                "letterbox" -> Format.LETTERBOX
                else -> Format.LETTERBOX
            }
            // The name becomes the request position, and the first impression's banner size is
            // overwritten with the chosen format; an unknown or null type falls back to letterbox.
            val nimbusRequest = NimbusRequest(name).also {
                it.request.imp[0].banner = Banner(format.w, format.h)
            }

            timber.log.Timber.i("Create Nimbus request: ${nimbusRequest.position}")

            // A non-null refresh rate in seconds selects the refreshing path, and null selects a
            // single load.
            val type = advert.refreshRate
            val listener = adListener
            if (type != null) {
                nimbusRequest.addOmidPartner()
                // A refreshing view left in the group by an earlier load is found by its fixed id.
                val existing = viewGroup.findViewById<RefreshingAdView>(
                    R.id.nimbus_refreshing_controller
                )

                //Check if the request has changed
                val controller =
                    (existing?.controller as? RefreshingController)?.takeIf { refresher ->
                        val sameRequest = refresher.request.position == nimbusRequest.position
                        // If the old request has a different position, its controller is destroyed
                        // and the run block below builds a fresh view and controller.
                        if (!sameRequest) refresher.destroy()
                        sameRequest
                    } ?: run {
                        val adRefreshView =
                            RefreshingAdView(viewGroup.context)
                        adRefreshView.id = R.id.nimbus_refreshing_controller
                        adRefreshView.minimumWidth = 1
                        adRefreshView.minimumHeight = 1

                        val refresher = RefreshingController(
                            adRefreshView,
                            listener,
                            adManager,
                            nimbusRequest,
                            if (type < 30) {
                                // The interval is in milliseconds with a 30 second floor: a rate
                                // of 10 gives 30000, and a rate of 45 gives 45000.
                                30_000
                            } else
                                type * 1000
                        )

                        adRefreshView.controller = refresher

                        viewGroup.addView(adRefreshView)

                        refresher
                    }

                // We emit even if we do not create a new view
                listener.onAdRendered(controller)
            } else {
                // Load once to main thread
                scope.launch(
                    Dispatchers.Main,
                    block = { adManager.showAd(nimbusRequest, viewGroup, listener) }
                )
            }
        }
    }
}
