// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which the registry does not serve.
// Written from its callers, which only hand it from an ad to a MediaView.
package com.google.android.gms.ads;

public interface MediaContent {
}
