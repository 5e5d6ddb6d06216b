// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which the registry does not serve.
// Written from its callers. The stand-in never loads an ad, so nothing implements it here.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.MediaContent;

public interface NativeCustomFormatAd {
    /** Asset name of the ad's media content, as shown in a MediaView. */
    String ASSET_NAME_VIDEO = "_videoMediaView";

    MediaContent getMediaContent();

    void performClick(String assetName);

    /** Reports that the ad was shown. */
    void recordImpression();

    /** The ad's text asset of that name (null when it has none). */
    CharSequence getText(String assetName);

    /** Releases the ad. */
    void destroy();

    interface OnCustomFormatAdLoadedListener {
        void onCustomFormatAdLoaded(NativeCustomFormatAd ad);
    }

    interface OnCustomClickListener {
        void onCustomClick(NativeCustomFormatAd ad, String assetName);
    }
}
