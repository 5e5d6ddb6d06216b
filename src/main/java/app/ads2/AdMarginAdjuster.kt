/*
 * Adjusts the margins of an inflated native ad card once its headline has been laid out. It
 * registers as a one-shot layout listener on the headline view and reads the headline's line
 * count. From that count it sets a matching start margin on the icon and metadata views and an end
 * margin on the headline.
 */
package app.ads2

import android.view.View
import android.view.ViewGroup.MarginLayoutParams

import com.qualeren.keyboard.inputmethod.latin.databinding.JalbedorNativeAdViewBinding
import com.qualeren.sdk.internal.dpToPx

/**
 * Readjust ad view margins in [NativeAdContainer.showAds], once the view is laid out and lineCount is correct
 */
internal class AdMarginAdjuster(
    private val binding: JalbedorNativeAdViewBinding,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Unregistering first makes this run once per registration. The layoutParams assignments
        // below trigger another layout pass, and without this they would call back into this
        // method again.
        v.removeOnLayoutChangeListener(this)

        // A single-line headline gets 4 dp; any other count, including 0, gets 3 dp.
        val customTextMargin = if (binding.adHeadline.lineCount == 1) {
            dpToPx(4)
        } else {
            dpToPx(3)
        }

        binding.adIcon
            .apply {
                val lp = layoutParams as MarginLayoutParams

                lp.marginStart = customTextMargin

                // Reassigning the same params object requests a new layout, which is what applies
                // the changed margin.
                layoutParams = lp
            }

        binding.adMetadata
            .apply {
                val lp = layoutParams as MarginLayoutParams

                lp.marginStart = customTextMargin

                layoutParams = lp
            }


        binding.adHeadline
            .apply {
                val lp = layoutParams as MarginLayoutParams

                lp.marginEnd = customTextMargin

                layoutParams = lp
            }
    }
}
