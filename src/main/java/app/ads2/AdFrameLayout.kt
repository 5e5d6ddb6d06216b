package app.ads2

import android.content.Context
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.core.view.children
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Container for a [NativeAdView]
 */
internal class AdFrameLayout(
    context: Context
) : FrameLayout(context, null, 0) {

    /**
     * Invoked when the containing view is touched with [MotionEvent.ACTION_DOWN]. Defaults to a No-Op
     */
    var onActionDown: () -> Unit = NoOpAction

    /**
     * The first child of this container, which is a [NativeAdView]
     */
    val adView: NativeAdView
        get() = children.first() as NativeAdView

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {

        // A null event never equals ACTION_DOWN, so the callback is skipped.
        if (event?.action == MotionEvent.ACTION_DOWN) {
            onActionDown()
        }

        // Only watches the touch; the superclass result lets the touch still reach the
        // NativeAdView child.
        return super.onInterceptTouchEvent(event)
    }
}
