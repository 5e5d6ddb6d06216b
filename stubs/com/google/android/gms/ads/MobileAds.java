// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which the registry does not serve.
// Written from its callers: there is no ad service behind it, every ad request ends in "no fill".
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private MobileAds() {
    }

    /** Nothing to start: the stand-in has no ad service to connect to. */
    public static void initialize(Context context) {
    }
}
