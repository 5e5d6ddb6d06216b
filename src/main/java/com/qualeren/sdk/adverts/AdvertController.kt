package com.qualeren.sdk.adverts

import android.view.ViewGroup
import com.jalbedor.keyboard.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * One controller serves one advert; destroy clears the held ad and its event listeners.
 */
class AdvertController(val adManager: w2.c_2, val advert: NimbusAdvert) {
    private val scope = MainScope()

    /**
     * There is no replay, so states emitted before anyone collects are lost.
     */
    val events = MutableSharedFlow<AdState>()

    private val adEventListener = object : a3.a_2.a_3 {
        override fun b(error: w2.e_2) {
        }

        override fun d(event: a3.b_2) {
            timber.log.Timber.d("onAdEvent $event")
            // Only the event with ordinal 2 resets the state to Empty
            when (event.ordinal) {
                2 -> scope.launch { events.emit(AdState.Empty) }
                else -> {

                }
            }

        }
    }

    private val adListener = object : w2.c_2.a_2 {
        override fun a(nimbusResponse: d3.d_2) {
            nimbusResponse.a.let {
                timber.log.Timber.i("onAdResponse: ${it.l} - ${it.m}")
            }
            scope.launch { events.emit(AdState.AdLoaded(nimbusResponse)) }
        }

        override fun b(error: w2.e_2) {
            timber.log.Timber.e(error, "onError")
            scope.launch { events.emit(AdState.AdLoadFailed(error)) }
        }

        override fun f(ad: a3.a_2) {
            ad.p(100)
            // Holding the ad makes loadAd return early until destroy clears it.
            nimbusAd = ad
            ad.d?.add(adEventListener)
        }
    }

    private var nimbusAd: a3.a_2? = null

    fun destroy() {
        nimbusAd?.d?.clear()
        nimbusAd?.g()
        nimbusAd = null

        a3.d_2.k(scope.coroutineContext)
    }

    fun loadAd(viewGroup: ViewGroup) {
        // Only one ad is loaded per controller; destroy resets this so a new load can start.
        if (nimbusAd != null) return

        // Without a name, no request is made. A null or unknown type falls back to the letterbox
        // format.
        advert.name?.let { name ->
            val format = when (advert.type) {
                "banner" -> y2.g_2.d
                "interstitial_port" -> y2.g_2.c
                "letterbox" -> y2.g_2.e
                else -> y2.g_2.e
            }
            val nimbusRequest = d3.c_2(name).also {
                it.b.a[0].a = y2.b_2(format.a, format.b, 0, d3.c_2.h, null, 156)
            }

            timber.log.Timber.i("Create Nimbus request: ${nimbusRequest.e}")

            // A non-null refresh rate uses a refreshing view kept in the group, and a null one
            // loads once.
            val type = advert.refreshRate
            val listener = adListener
            if (type != null) {
                nimbusRequest.a()
                val existing = viewGroup.findViewById<a3.l_2>(
                    R.id.nimbus_refreshing_controller
                )

                //Check if the request has changed
                val controller =
                    (existing?.f as? a3.m_2)?.takeIf { refresher ->
                        val sameRequest = refresher.g.a == nimbusRequest.a
                        // A refresher for a different request is stopped, and a new view and
                        // refresher replace it.
                        if (!sameRequest) refresher.g()
                        sameRequest
                    } ?: run {
                        val adRefreshView =
                            a3.l_2(viewGroup.context)
                        // This fixed id lets the next call find and reuse this view.
                        adRefreshView.id = R.id.nimbus_refreshing_controller
                        adRefreshView.minimumWidth = 1
                        adRefreshView.minimumHeight = 1

                        // Rates under 30 seconds are raised to 30_000 ms, and others are scaled,
                        // so 45 becomes 45_000.
                        val refresher = a3.m_2(
                            adRefreshView,
                            listener,
                            adManager,
                            nimbusRequest,
                            if (type < 30) {
                                30_000
                            } else
                                type * 1000
                        )

                        adRefreshView.f = refresher

                        viewGroup.addView(adRefreshView)

                        refresher
                    }

                // We emit even if we do not create a new view
                listener.f(controller)
            } else {
                // Load once to main thread
                x2.b_2.a.launch(
                    Dispatchers.Main,
                    block = w2.d_2(nimbusRequest, adManager, viewGroup, listener, null)
                        as suspend CoroutineScope.() -> Unit
                )
            }
        }
    }
}
