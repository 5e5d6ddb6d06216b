/*
 * Loads native ads through an AdLoaderWrapper and publishes them as state flows, spacing reloads
 * out by the configured refresh frequency. loadAds moves state from INIT or FAILED to LOADING and
 * hands the wrapper a callback and an event listener. A shared finish check ends the round once
 * two ads are collected or an error arrives, then sets LOADED or FAILED. Opening an ad resets
 * state to INIT and queues the shown ads, which are destroyed only when the next successful round
 * replaces them.
 */
package app.ads

import analytics.AnalyticsEvent
import analytics2.AnalyticsHolder
import kotlinx.coroutines.flow.MutableStateFlow
import app.admob.AdmobConfig
import app.admob.TimeProvider
import app.util.Optional
import kotlin.time.Duration.Companion.minutes

class AdLoader(
    private val admobAdLoaderWrapper: AdLoaderWrapper,
    private val timeProvider: TimeProvider,
    @JvmField val analytics: AnalyticsHolder,
    private val admobConfig: Optional<AdmobConfig>,
) {

    /**
     * Callbacks run in insertion order on each ad open or click, and adding the same lambda
     * instance twice keeps one entry.
     */
    val openListeners = linkedSetOf<() -> Unit>()
    val clickListeners = linkedSetOf<() -> Unit>()

    enum class AdLoadState {
        INIT,
        LOADING,
        FAILED,
        LOADED
    }

    /**
     * Holds the ads that were on screen when one was opened; they are destroyed when the next
     * round ends with at least one ad, so they stay valid until replaced.
     */
    private val pendingLoadCallbacks = arrayListOf<com.google.android.gms.ads.nativead.NativeAd>()
    val state = MutableStateFlow(AdLoadState.INIT)
    private val ads = MutableStateFlow<List<com.google.android.gms.ads.nativead.NativeAd>>(emptyList())

    /**
     * The starting 0 is only read in the LOADED branch, which is reached only after a finished
     * round has set this value.
     */
    private var lastLoadTime: Long = 0

    /** The loaded ads (the strip shows them as they arrive). */
    val newAds: kotlinx.coroutines.flow.StateFlow<List<com.google.android.gms.ads.nativead.NativeAd>> get() = ads

    /** The listeners told of a click on an ad (the strip's name). */
    val adClickListeners: MutableSet<() -> Unit> get() = clickListeners

    fun load() = loadAds()

    fun loadAds() {
        val currentState = state.value

        timber.log.Timber.d("load. current state=$currentState")
        // The config is read only in LOADED and after this switch, and a missing config throws
        // IllegalStateException instead of loading.
        when (currentState) {
            AdLoadState.INIT, AdLoadState.FAILED -> {
                // load ads
            }

            AdLoadState.LOADING -> {
                return
            }

            AdLoadState.LOADED -> {
                val now = timeProvider.currentTimeMillis()
                // A LOADED loader reloads only after the refresh period has fully passed: with 5
                // minutes (300000 ms), 200000 ms since the last round returns, while 300001 ms
                // goes on to load.
                if (now - lastLoadTime <=
                    admobConfig.data?.refreshFrequencyMinutes?.minutes?.inWholeMilliseconds
                        ?: throw IllegalStateException("ads config is null")
                ) {
                    return
                }
            }
        }

        // Only INIT clears the published list; after FAILED the previous ads stay visible while
        // the retry runs.
        if (currentState == AdLoadState.INIT) {
            ads.value = emptyList()
        }
        val adId = admobConfig.data?.adId
            ?: throw IllegalStateException("ads config is null")
        state.value = AdLoadState.LOADING

        val adsList = arrayListOf<com.google.android.gms.ads.nativead.NativeAd>()
        // Shared with AdLoadCallback and the event listener so they can see whether the round has
        // already ended.
        val finished = kotlin.jvm.internal.Ref.BooleanRef()
        // Completes when two ads are in or an error is passed: one ad then an error still gives
        // LOADED with a one-item list, and an error with no ads gives FAILED.
        val checkFinished: (com.google.android.gms.ads.LoadAdError?) -> Unit = { loadError: com.google.android.gms.ads.LoadAdError? ->
            finished.element = adsList.size == 2 || loadError != null
            if (finished.element) {
                // Stamped on failure too, but only the LOADED branch reads it, so retries after
                // FAILED are not spaced out.
                lastLoadTime = timeProvider.currentTimeMillis()

                if (adsList.isEmpty()) {
                    timber.log.Timber.d("ads failed to load")
                    state.value = AdLoadState.FAILED
                } else {
                    state.value = AdLoadState.LOADED
                    timber.log.Timber.d("ads loaded - ${adsList.size}")

                    // Destroying the queued ads before swapping the list frees the previously
                    // opened ads only once their replacements exist.
                    pendingLoadCallbacks.forEach {
                        it.destroy()
                    }
                    pendingLoadCallbacks.clear()
                    ads.value = adsList
                }
            }
        }

        val adLoadCallback = AdLoadCallback(finished, adsList, this, CheckFinished(checkFinished))
        admobAdLoaderWrapper.loadAd(
            adId = adId,
            adLoadCallback = adLoadCallback,
            adsEventListener = object : com.google.android.gms.ads.AdListener() {
                override fun onAdOpened() {
                    timber.log.Timber.d("ad opened")
                    openListeners.forEach {
                        it()
                    }

                    timber.log.Timber.d("invalidate")
                    // Back to INIT so the next loadAds call reloads whatever the refresh period,
                    // and clears the list first.
                    state.value = AdLoadState.INIT

                    pendingLoadCallbacks.addAll(ads.value)
                }

                override fun onAdClicked() {
                    timber.log.Timber.d("ad clicked")
                    clickListeners.forEach {
                        it()
                    }
                }

                override fun onAdFailedToLoad(error: com.google.android.gms.ads.LoadAdError) {
                    timber.log.Timber.w("ad failed to load $error")
                    // Keeps an error that arrives after completion from rerunning the check and
                    // overwriting the state.
                    if (!finished.element) {
                        timber.log.Timber.w("failed to load ads $error")
                        checkFinished(error)
                    }
                }
            }
        )

        // Tracked once per request actually sent; the early returns above send no event.
        analytics.analytics.track(AnalyticsEvent("admob_request"))
    }

    /** The load's finish check: AdLoadCallback runs it (with no error) after each ad it collects. */
    class CheckFinished(private val check: (com.google.android.gms.ads.LoadAdError?) -> Unit) :
        (com.google.android.gms.ads.LoadAdError?) -> Unit {
        override fun invoke(error: com.google.android.gms.ads.LoadAdError?) = check(error)
    }
}
