package app.gifs

import android.content.Context
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.GestureDetectorCompat
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeCustomFormatAd

/**
 * Wraps an ad media view, blocks focus on its descendants and reports taps
 * through [onAdClicked] without consuming the touch events.
 */
class VibeAdLayout(context: Context) : FrameLayout(context, null, 0) {
    var adListener: NativeCustomFormatAd? = null
    val adView: MediaView = MediaView(context)
    var onAdClicked: () -> Unit = EmptyClickAction
    private val gestureDetector = GestureDetectorCompat(context, ClickGestureListener(this))

    init {
        // -1 is MATCH_PARENT, so the media view fills this layout.
        addView(adView, LayoutParams(-1, -1))

        isFocusable = false
        isFocusableInTouchMode = false
        descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Every touch is passed to the detector only so taps can be observed.
        gestureDetector.onTouchEvent(ev)
        // Never intercepts, so the child media view still receives every event.
        return false
    }
}
