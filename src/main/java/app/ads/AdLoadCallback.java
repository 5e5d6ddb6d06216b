/*
 * Handles each native ad that the Google Mobile Ads SDK delivers. Unless the shared finished flag
 * is set, it logs the advertiser, appends the ad to the shared list, reports an admob_response
 * analytics event named after the ad, and then calls checkFinished. The flag, list and callback
 * are all passed in, so their state lives with whoever creates this listener.
 */
package app.ads;

import analytics2.AnalyticsHolder;

import analytics.AnalyticsEvent;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.List;

import logging.AppLogger;

public final class AdLoadCallback implements com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener {
    public final kotlin.jvm.internal.Ref.BooleanRef finished;
    public final List loadedAds;
    public final AdLoader loader;
    public final kotlin.jvm.functions.Function1 checkFinished;

    public AdLoadCallback(kotlin.jvm.internal.Ref.BooleanRef finished, ArrayList loadedAds, AdLoader loader, AdLoader.CheckFinished checkFinished) {
        this.finished = finished;
        this.loadedAds = loadedAds;
        this.loader = loader;
        this.checkFinished = checkFinished;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        // Ads arriving after loading has finished are ignored.
        if (!this.finished.element) {
            AppLogger.instance.log("ad loaded " + ad.getAdvertiser());
            this.loadedAds.add(ad);
            AnalyticsHolder analytics = this.loader.analytics;
            AnalyticsEvent event = new AnalyticsEvent("admob_response", 4);
            event.put("name", AnalyticsHolder.adName(ad));
            analytics.tracker.track(event);
            // Runs only after the ad is already in loadedAds, so checkFinished sees it counted.
            this.checkFinished.invoke(null);
        }
    }
}
