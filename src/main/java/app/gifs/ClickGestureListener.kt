/*
 * Turns a single tap on a VibeAdLayout into an ad click by reporting the video asset to the ad and
 * then running the layout's click callback.
 */
package app.gifs

import android.view.GestureDetector
import android.view.MotionEvent

internal class ClickGestureListener(private val adView: VibeAdLayout) :
    GestureDetector.SimpleOnGestureListener() {

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        adView.adListener?.performClick(com.google.android.gms.ads.nativead.NativeCustomFormatAd.ASSET_NAME_VIDEO)
        adView.onAdClicked()
        // Returning false leaves the tap unconsumed.
        return false
    }

}
