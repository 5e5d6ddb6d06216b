/*
 * A FrameLayout that hosts an above-keyboard advert and reports its lifecycle to analytics. On
 * attach it tracks a request, routes the controller's events to handleNimbusEvent in the main
 * scope and loads the advert into this view. A loaded bid resizes the view to the bid's aspect
 * ratio, records its network and, once adRendered is true, tracks a screen-shown event. Load
 * failures go to adFailedListener, and empty results are tracked as a tap event.
 */
package app.nimbus

import com.adsbynimbus.NimbusError
import analytics.AnalyticsEvent
import analytics.AnalyticsScreen
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.adverts.AdvertController
import com.qualeren.sdk.adverts.AdState as NimbusAdvertEvent
import di.modules.AppComponents
import events.AnalyticsEventBuilder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.AppLogger
import app.analytics2.AnalyticsHolder
import kotlin.math.roundToInt

/**
 * Each attach builds a new controller, and each detach destroys it and cancels the scope's jobs.
 */
class NimbusAdvertView(context: Context) : FrameLayout(context, null, 0) {

    /**
     * Receives the error of each failed load. Detach replaces it with DetachedAdFailedListener, so
     * a caller's listener is dropped and must be set again after a reattach.
     */
    var adFailedListener: (NimbusError) -> Unit = DefaultAdFailedListener
    private var advertController: AdvertController? = null
    /**
     * Network of the most recent loaded bid. The Empty branch reports this value, which is still
     * the initial one if no ad has loaded yet.
     */
    private var network: String = ""

    /**
     * Nothing in this class sets this. Because it is a state flow, a render collector started
     * while it already holds true tracks the screen event at once.
     */
    internal val adRendered = MutableStateFlow(false)

    /**
     * Uses the view's current width, so the result is 0 before the first layout. Example: a 320x50
     * bid in a 1080 px wide view gives round(1080 * 50 / 320) = round(168.75) = 169. Assigning
     * layoutParams back to itself makes the view request a layout with the new height.
     */
    private val adSizeHandler: (Int, Int) -> Unit = { adWidth, adHeight ->
        AppLogger.info("onAdSizeReady $adWidth x $adHeight")
        // keep the advert's aspect ratio at the view's current width
        val nHeight = (width * (adHeight.toFloat() / adWidth)).roundToInt()
        layoutParams.height = nHeight
        layoutParams = layoutParams
    }

    /**
     * Detach cancels only this scope's children, so the scope itself stays usable for the
     * collectors launched on the next attach.
     */
    private val scope = MainScope()
    lateinit var analytics: AnalyticsHolder

    /**
     * In the layout editor the analytics holder is never created. No controller is built there
     * either, so no event path touches the lateinit field.
     */
    init {
        if (!isInEditMode) {
            val pluginComponent = AppComponents.nimbusPluginComponent
            analytics = AnalyticsHolder(pluginComponent.analyticsDependency)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            analytics.analytics.track(
                AnalyticsEvent(
                    "nimbus_request",
                    4
                )
            )
            val advertController = MochaSdk.Adverts().newAboveKeyboardAdvertController()
            AppLogger.info("new advertController = ${advertController.hashCode()}")
            advertController.events.onEach {
                handleNimbusEvent(it)
            }.launchIn(scope)
            advertController.loadAd(this)
            this.advertController = advertController
        }
    }

    override fun onDetachedFromWindow() {
        AppLogger.error("advertController[${advertController?.hashCode() ?: 0}] destroyed")
        adFailedListener = DetachedAdFailedListener
        removeAllViews()
        advertController?.destroy()
        // Stops the event collector and every render collector started by AdLoaded, so none of
        // them outlives the destroyed controller.
        scope.coroutineContext.cancelChildren()
        super.onDetachedFromWindow()
    }

    private fun handleNimbusEvent(event: NimbusAdvertEvent) {
        AppLogger.debug("nimbus event => $event")
        when (event) {
            is NimbusAdvertEvent.AdLoaded -> {
                adSizeHandler(event.response.rawBid.width, event.response.rawBid.height)
                this.network = event.response.rawBid.network
                val evt = AnalyticsEvent(
                    "nimbus_response",
                    4
                )
                evt.putString("name", this.network)
                analytics.analytics.track(evt)
                // Each AdLoaded launches another collector that lives until detach. If several
                // loads happen within one attachment, each of them tracks the screen event when
                // adRendered is true.
                FilteredFlow(adRendered).onEach {
                    AppLogger.info("ad displayed")
                    (AnalyticsEventBuilder.screenEvent(
                        AnalyticsScreen.ADSCREEN_NIMBUS,
                        "screen",
                        "ui_screen_shown",
                        4
                    )).let {
                        it.putString("name", AnalyticsScreen.ADSCREEN_NIMBUS.screenName)
                        AnalyticsScreen.ADSCREEN_NIMBUS.screenType?.let { type ->
                            it.putString("type", type)
                        }
                        it.putString("extra", "1")
                        analytics.analytics.track(it)
                    }
                }.launchIn(scope)
            }

            is NimbusAdvertEvent.AdLoadFailed -> {
                adFailedListener(event.error)
            }

            NimbusAdvertEvent.Empty -> {
                (AnalyticsEvent.buttonTapped(
                    network,
                    AnalyticsScreen.ADSCREEN_NIMBUS,
                    null,
                    0,
                    4
                ).let {
                    analytics.analytics.track(it)
                })
            }
            else -> { }
        }
    }

    /**
     * Every added child gets its own LayoutChangeListener built with this view. The removeAllViews
     * call on detach clears these children.
     */
    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        AppLogger.info("onViewAdded $child")
        child?.addOnLayoutChangeListener(LayoutChangeListener(this))
    }
}
