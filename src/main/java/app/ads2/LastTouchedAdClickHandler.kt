/*
 * Attributes an ad click to the ad whose card was last touched, as recorded in
 * NativeAdContainer.lastTouchedAd. It logs the ad and tracks a button-tapped event with the card's
 * slot as order. With no recorded touch, it only logs.
 */
package app.ads2

import logging.AppLogger
import analytics.AnalyticsEvent
import analytics.AnalyticsScreen
import analytics2.AnalyticsHolder

internal class LastTouchedAdClickHandler(
    private val adView: NativeAdContainer,
) : () -> Unit {
    override fun invoke() {
        adView.apply {
            lastTouchedAd?.also {
                // The index is the slot the ad was shown in by showAds, 0 or 1.
                val (index, ad) = it

                AppLogger.logger.info("ad clicked [$index]=$ad ${ad.advertiser}, ${ad.headline}")

                analytics.analytics.apply {
                    track(
                        AnalyticsEvent
                            .EventFactory
                            .buttonTapped(
                                name = AnalyticsHolder.adName(ad),
                                screen = AnalyticsScreen.NATIVE_ADS,
                                order = index,
                            ),
                    )
                }
            } ?: let {
                AppLogger.logger.info("no info about last touched ad")
            }
        }
    }
}
