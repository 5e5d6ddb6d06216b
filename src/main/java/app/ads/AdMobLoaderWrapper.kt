/*
 * Requests native ads from the Google Mobile Ads SDK for the given ad unit. It wires AdLoader's
 * callback and event listener into one SDK loader, then sends a single default request.
 */
package app.ads

import android.content.Context
import android.os.RemoteException
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.internal.ads.b30

class AdMobLoaderWrapper(
    private val context: Context,
) : AdLoaderWrapper {
    override fun loadAd(adId: String, adLoadCallback: AdLoadCallback, adsEventListener: com.google.android.gms.ads.AdListener?) {
        // Failures of the remote ad service calls are only reported, not rethrown
        com.google.android.gms.ads.AdLoader
            .Builder(context, adId)
            .apply {
                // Each builder step has its own try, so a RemoteException in one still lets the
                // later steps and build() run.
                try {
                    forNativeAd(adLoadCallback)
                } catch (e: RemoteException) {
                    b30.g(5)
                }
                try {
                    withAdListener(adsEventListener)
                } catch (e: RemoteException) {
                    b30.g(5)
                }
                try {
                    withNativeAdOptions(NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_BOTTOM_RIGHT).build())
                } catch (e: RemoteException) {
                    b30.g(5)
                }
            }
            .build()
            .apply {
                val request = AdRequest.Builder()
                    .build()
                try {
                    // Asks for up to two ads, matching the two-ad count that completes AdLoader's
                    // finish check.
                    loadAds(request, 2)
                } catch (e: RemoteException) {
                    b30.g(6)
                }
            }
    }
}
