/*
 * The single entry point AdLoader calls to request native ads for an ad unit id.
 */
package app.ads

interface AdLoaderWrapper {
    fun loadAd(adId: String, adLoadCallback: AdLoadCallback, adsEventListener: com.google.android.gms.ads.AdListener?)
}
