package app.ads2

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.qualeren.sdk.internal.dpToPx

/** The rounded outline an ad card is clipped to (8 dp corners). */
class NativeAdOutline : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, 8.dpToPx.toFloat())
    }
}
