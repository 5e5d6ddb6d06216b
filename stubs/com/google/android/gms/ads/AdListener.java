// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which the registry does not serve.
// Written from its callers; every callback is a no-op until overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdOpened() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
