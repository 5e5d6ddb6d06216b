package app.ads

import analytics.AnalyticsEvent
import analytics2.AnalyticsHolder
import androidx.navigation.t_2
import app.admob.AdmobConfig
import app.admob.TimeProvider
import app.util.Optional
import kotlin.time.Duration.Companion.minutes

/**
 * Fetches a batch of ads through the wrapper and tracks progress in state, so calls made during a
 * request or within the refresh window start no new request.
 */
class AdLoader(
    private val admobAdLoaderWrapper: AdLoaderWrapper,
    private val timeProvider: TimeProvider,
    private val analytics: AnalyticsHolder,
    private val admobConfig: Optional<AdmobConfig>,
) {

    val openListeners = linkedSetOf<() -> Unit>()
    val clickListeners = linkedSetOf<() -> Unit>()

    enum class AdLoadState {
        INIT,
        LOADING,
        FAILED,
        LOADED
    }

    private val pendingLoadCallbacks = arrayListOf<q9.c_2>()
    private val state = t_2.l(AdLoadState.INIT)
    private val ads = t_2.l<List<q9.c_2>>(emptyList())

    private var lastLoadTime: Long = 0

    fun loadAds() {
        val currentState = state.value

        qq.a_2.a.a("load. current state=$currentState")
        when (currentState) {
            AdLoadState.INIT, AdLoadState.FAILED -> {
                // load ads
            }

            AdLoadState.LOADING -> {
                return
            }

            AdLoadState.LOADED -> {
                val now = timeProvider.currentTimeMillis()
                // A reload happens only once more than refreshFrequencyMinutes have passed since
                // the last finished load. For example, with 5 minutes, a call 300000 ms or less
                // after lastLoadTime returns. A missing config throws.
                if (now - lastLoadTime <=
                    admobConfig.data?.refreshFrequencyMinutes?.minutes?.inWholeMilliseconds
                        ?: throw IllegalStateException("ads config is null")
                ) {
                    return
                }
            }
        }

        // Only INIT clears the shown ads. After FAILED, the previous list stays visible while
        // reloading.
        if (currentState == AdLoadState.INIT) {
            ads.value = emptyList()
        }
        state.value = AdLoadState.LOADING

        val adsList = arrayListOf<q9.c_2>()
        var finished = false
        // A load finishes at two ads or on the first error. An error after one ad still ends as
        // LOADED with that single ad.
        val checkFinished: (d9.j_2?) -> Unit = { loadError: d9.j_2? ->
            finished = adsList.size == 2 || loadError != null
            if (finished) {
                // This is set on failure too, and it is read only by the LOADED branch.
                lastLoadTime = timeProvider.currentTimeMillis()

                if (adsList.isEmpty()) {
                    qq.a_2.a.a("ads failed to load")
                    state.value = AdLoadState.FAILED
                } else {
                    state.value = AdLoadState.LOADED
                    qq.a_2.a.a("ads loaded - ${adsList.size}")

                    // These run before the new list is published, on every ad collected when an ad
                    // was opened.
                    pendingLoadCallbacks.forEach {
                        it.a()
                    }
                    ads.value = adsList
                }
            }
        }

        val adLoadCallback = AdLoadCallback(
            checkFinished = { finished },
            addAd = { adsList.add(it) },
            onLoaded = checkFinished
        )
        admobAdLoaderWrapper.loadAd(
            adId =
            admobConfig.data?.adId
                ?: throw IllegalStateException("ads config is null"),
            adLoadCallback = adLoadCallback,
            adsEventListener = object : d9.c_2() {
                override fun h() {
                    qq.a_2.a.a("ad opened")
                    openListeners.forEach {
                        it()
                    }

                    qq.a_2.a.a("invalidate")
                    // Opening an ad resets to INIT, so the next loadAds reloads at once, ignoring
                    // the refresh window.
                    state.value = AdLoadState.INIT

                    pendingLoadCallbacks.addAll(ads.value)
                }

                override fun D() {
                    qq.a_2.a.a("ad clicked")
                    clickListeners.forEach {
                        it()
                    }
                }

                override fun b(error: d9.j_2) {
                    qq.a_2.a.h("ad failed to load $error")
                    // Errors arriving after the load has finished are only logged and leave state
                    // unchanged.
                    if (!finished) {
                        qq.a_2.a.h("failed to load ads $error")
                        checkFinished(error)
                    }
                }
            }
        )

        analytics.analytics.track(AnalyticsEvent("admob_request"))
    }

}
