// Stand-in for the AdMob mediation adapter of Google Mobile Ads (com.google.android.gms:play-services-ads),
// which the registry does not serve. Its callers only use the class as the key of a request's network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
