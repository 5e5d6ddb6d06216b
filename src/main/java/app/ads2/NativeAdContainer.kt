/*
 * A horizontal strip that shows up to two native ads side by side, coloured from the keyboard
 * theme. On attach it collects the loader's newAds flow on a main-thread scope, starts loading,
 * and registers the click handler and theme listener. Each new batch destroys the old ad views and
 * is shown at once if the width is known, or deferred to NativeAdsLayoutListener. Every ad is
 * bound into an inflated card, sized to half the width, and wrapped in an AdFrameLayout whose
 * touch-down records the ad for click attribution. Detach reverses all of this through cleanup.
 */
package app.ads2

import analytics.AnalyticsScreen
import analytics2.AnalyticsHolder
import android.content.Context
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.widget.LinearLayout
import androidx.core.view.children
import logging.AppLogger
import app.ads.AdLoader
import app.keyboard.di2.KeyboardComponent
import app.themes2.ThemeStoreContract
import com.google.android.gms.internal.ads.b30
import com.qualeren.keyboard.inputmethod.latin.databinding.JalbedorNativeAdViewBinding
import com.qualeren.sdk.internal.dpToPx
import com.jalbedor.keyboard.R
import di.modules.AppComponents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.math.roundToInt
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdContainer(
    context: Context,
) : LinearLayout(context, null, 0) {

    /**
     * Only child jobs are cancelled in cleanup, so this scope stays usable when the view is
     * attached again.
     */
    private val scope = CoroutineScope(Dispatchers.Main + Job())
    private val clickHandler = LastTouchedAdClickHandler(this)
    private val themeListener = RefreshAdsAction(this)

    /**
     * These dependencies are assigned only outside edit mode, which is why attach and detach skip
     * all setup in edit mode.
     */
    lateinit var admobAdDataSource: AdLoader
    lateinit var admobAdViewFactory: AdImageLoader
    lateinit var admobAdViewThemer: AdmobAdViewThemer
    lateinit var keyboardThemesRepo: ThemeStoreContract
    lateinit var analytics: AnalyticsHolder

    init {
        orientation = HORIZONTAL

        if (!this.isInEditMode) {
            val keyboardComponent = AppComponents.admobPluginComponent as KeyboardComponent
            admobAdDataSource = keyboardComponent.cache.get()
            keyboardThemesRepo = keyboardComponent.feature
            admobAdViewFactory = AdImageLoader(AdmobAdViewThemer())
            admobAdViewThemer = AdmobAdViewThemer()
            analytics = AnalyticsHolder(keyboardComponent.presenterProvider)
        }
    }

    /**
     * The theme is rebuilt from the repository on every call, so each caller sees the latest
     * colours.
     */
    private fun getCurrentTheme(): AdmobViewTheme {
        val attributes = keyboardThemesRepo.getThemeAttributes()

        return AdmobViewTheme(
            attributes.keyboardBackgroundColor,
            attributes.keyBordersBackgroundColor,
            attributes.noKeyBordersTextColor,
        )
    }

    /**
     * Runs on attach and whenever RefreshAdsAction reports a theme change. It recolours the
     * container and every ad card already shown.
     */
    fun applyTheme() {
        setBackgroundColor(getCurrentTheme().listBackgroundColor)

        this.children
            .filterIsInstance<AdFrameLayout>()
            .forEach {
                admobAdViewThemer.applyTheme(it.adView, getCurrentTheme())
            }
    }

    /**
     * Collection is cancelled before views are removed, so no new batch arrives mid-teardown.
     * Clearing lastTouchedAd keeps a stale touch from being credited with a later click.
     */
    fun cleanup() {
        AppLogger.logger.debug("cleanup")

        scope.coroutineContext.cancelChildren()
        removeAds()
        keyboardThemesRepo.unregisterListener(themeListener)
        lastTouchedAd = null

        admobAdDataSource.adClickListeners.remove(clickHandler)
    }

    data class LastTouchedAd(val index: Int, val ad: NativeAd)

    /**
     * This is written by the AdFrameLayout touch-down callback in showAds and read by
     * LastTouchedAdClickHandler.
     */
    var lastTouchedAd: LastTouchedAd? = null

    fun removeAds() {
        AppLogger.logger.debug("removeAds")

        // The snapshot taken by toList is needed because removeView inside a live iteration over
        // children would shift the remaining views.
        children
            .filterIsInstance<AdFrameLayout>()
            .toList()
            .forEachIndexed { index, it ->
                AppLogger.logger.debug("destroying NativeAdView[$index] $it")

                // A RemoteException from destroy is caught, so the view is still removed.
                try {
                    it.adView.destroy()
                } catch (e: RemoteException) {
                    b30.g(6)
                }
                removeView(it)
            }
    }

    /**
     * Expects a nonzero width, which onNewAdsAvailable and NativeAdsLayoutListener ensure before
     * calling.
     */
    fun showAds(ads: List<NativeAd>) {
        val w = width
        val listBuilder = mutableListOf<AdFrameLayout>()

        // Only two ads fit side by side
        ads.take(2).forEachIndexed { index, ad ->
            val currentTheme = getCurrentTheme()
            // Inflating against this parent without attaching lets the card's layout be resolved,
            // while the card itself is added later inside its wrapper.
            val nativeAdViewBinding = JalbedorNativeAdViewBinding.bind(
                LayoutInflater.from(context).inflate(R.layout.jalbedor_native_ad_view, this, false),
            )
            val headlineView = nativeAdViewBinding.adHeadline.apply {
                text = ad.headline
                visibility = if (!text.isNullOrEmpty()) View.VISIBLE else View.GONE
            }

            ad.apply {
                // The ad's first image stands in for a missing icon; with neither, the icon view
                // is hidden.
                val iconImage = icon ?: images.firstOrNull()

                nativeAdViewBinding.adIcon
                    .apply {
                        visibility = if (iconImage != null) View.VISIBLE else View.GONE
                    }
                    .also { icon ->
                        when {
                            // A ready drawable is preferred; the uri is used only when there is no
                            // drawable.
                            iconImage?.drawable != null -> admobAdViewFactory.load(
                                icon,
                                DrawableIconLoader(iconImage),
                            )

                            iconImage?.uri != null -> admobAdViewFactory.load(
                                icon,
                                UriIconLoader(iconImage),
                            )
                        }
                    }

                nativeAdViewBinding.adCta.apply {
                    // A null call to action stays null, so the button is hidden.
                    text = callToAction?.uppercase()
                    visibility = if (!text.isNullOrEmpty()) View.VISIBLE else View.GONE
                }
            }

            // The asset views are assigned before setNativeAd(ad) is called below.
            nativeAdViewBinding.root.apply {
                this.headlineView = headlineView
                iconView = nativeAdViewBinding.adIcon
                callToActionView = nativeAdViewBinding.adCta
                clipToOutline = true
                outlineProvider = NativeAdOutline()

                setBackgroundColor(currentTheme.adBackgroundColor)
                headlineView.setTextColor(currentTheme.adHeadlineColor)

                setNativeAd(ad)

                val gap = dpToPx(3)
                val halfGap = (gap / 2f).roundToInt()

                // The width leaves room for three gaps: two outer ones and two half gaps between
                // the cards. For example, if the width is 1080 and dpToPx(3) is 6, each card is
                // (1080 - 18) / 2 = 531. The margins 6 + 531 + 3 and 3 + 531 + 6 then add back up
                // to 1080.
                layoutParams = MarginLayoutParams(
                    ((w * 1f - gap * 3) / 2).roundToInt(),
                    dpToPx(46),
                ).apply {
                    leftMargin = if (index == 0) gap else halfGap
                    rightMargin = if (index == 1) gap else halfGap
                    topMargin = gap
                    bottomMargin = gap
                }
            }

            // This follows the same rule as AdMarginAdjuster, applied at once when lineCount is
            // already valid.
            if (headlineView.isLaidOut && !headlineView.isLayoutRequested) {
                val customTextMargin = if (headlineView.lineCount == 1) {
                    dpToPx(4)
                } else {
                    dpToPx(3)
                }

                nativeAdViewBinding.adIcon
                    .apply {
                        val lp = layoutParams as MarginLayoutParams

                        lp.marginStart = customTextMargin

                        layoutParams = lp
                    }

                nativeAdViewBinding.adMetadata
                    .apply {
                        val lp = layoutParams as MarginLayoutParams

                        lp.marginStart = customTextMargin

                        layoutParams = lp
                    }


                headlineView
                    .apply {
                        val lp = layoutParams as MarginLayoutParams

                        lp.marginEnd = customTextMargin

                        layoutParams = lp
                    }
            } else {
                // we can't rely on the view lineCount because the view is not laid out yet
                // so we register for layout callbacks and adjust the text view margins accordingly
                headlineView.addOnLayoutChangeListener(AdMarginAdjuster(nativeAdViewBinding))
            }

            // Wrap the ad so that a touch on it is remembered for attributing the following click
            val layout = AdFrameLayout(context).apply {
                onActionDown = {
                    lastTouchedAd = LastTouchedAd(index, ad)
                }

                addView(nativeAdViewBinding.root)
            }

            listBuilder.add(layout)
        }

        // The cards are added only after every one has been built.
        listBuilder.forEach { it ->
            AppLogger.logger.info("adding view $it to root $this")
            this.addView(it)
        }

        // This reports the size of the whole batch, even though at most two ads are shown; a batch
        // of 3 reports "3".
        analytics.screenShown(AnalyticsScreen.NATIVE_ADS, ads.size.toString())
    }

    /**
     * The previous batch is destroyed before the new one is shown, so at most two cards exist at a
     * time.
     */
    private fun onNewAdsAvailable(ads: List<NativeAd>) {
        AppLogger.logger.verbose("onNewAdsAvailable ${ads.size}")
        ads.forEach { ad ->
            AppLogger.logger.verbose("\t${ad.advertiser}, ${ad.headline}")
        }

        removeAds()

        // The width is still 0 before the first layout pass, and the card-width formula in showAds
        // would then produce negative widths.
        if (width > 0) {
            showAds(ads)
        } else {
            // Wait until the view measures and lays out everything so we know the correct view width
            // We will use it to calculate the width of the ad card in the showAds() method
            viewTreeObserver.addOnGlobalLayoutListener(
                NativeAdsLayoutListener(this, ads),
            )
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        AppLogger.logger.debug("attached to window")

        if (!this.isInEditMode) {
            AppLogger.logger.debug("setup")

            val newAdsFlow = admobAdDataSource.newAds

            // Each attach starts a fresh collection in scope, which cleanup cancels on detach.
            newAdsFlow
                .onEach(::onNewAdsAvailable)
                .launchIn(scope)

            admobAdDataSource.load()
            admobAdDataSource.adClickListeners.add(clickHandler)

            keyboardThemesRepo.registerThemeListener(themeListener)
            // Applied immediately so the current theme shows without waiting for a change.
            applyTheme()
        }
    }

    override fun onDetachedFromWindow() {
        AppLogger.logger.debug("detached from window")

        // Teardown runs before super.onDetachedFromWindow.
        if (!this.isInEditMode) cleanup()

        super.onDetachedFromWindow()
    }

}
