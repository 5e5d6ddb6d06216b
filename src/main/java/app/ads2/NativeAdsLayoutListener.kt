/*
 * Defers a batch of ads until the container has a nonzero width. On each global layout it checks
 * the width, then unregisters itself and calls showAds exactly once.
 */
package app.ads2

import android.view.ViewTreeObserver

import com.google.android.gms.ads.nativead.NativeAd

internal class NativeAdsLayoutListener(
    private val container: NativeAdContainer,
    private val ads: List<NativeAd>,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        container.apply {
            if (width > 0) {
                viewTreeObserver.removeOnGlobalLayoutListener(this@NativeAdsLayoutListener)
                showAds(ads)
            }
        }
    }
}
