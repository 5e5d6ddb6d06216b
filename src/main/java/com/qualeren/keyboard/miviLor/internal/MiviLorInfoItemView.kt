/*
 * Sizes the social hub info panel: the width is fixed to a dimension resource and the height is
 * taken exactly from the parent's spec. When the description does not fit below the title,
 * `onMeasure` widens it in steps of 10 dp until it fits or reaches its single-line width. It then
 * measures the layout again with that extra width added. `binding` must be set before the first
 * measure pass.
 */
package com.qualeren.keyboard.miviLor.internal

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalbedor.keyboard.R
import databinding.SocialHubInfoBinding

class MiviLorInfoItemView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    lateinit var binding: SocialHubInfoBinding

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(
                resources.getDimensionPixelSize(R.dimen.mocha_social_hub_info_width),
                MeasureSpec.EXACTLY
            ),
            MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY)
        )

        val contentVerticalMargins =
            resources.getDimensionPixelSize(R.dimen.mocha_social_hub_content_vertical_margin)
        val descriptionMarginTop =
            resources.getDimensionPixelSize(R.dimen.mocha_social_hub_info_description_margin_top)
        // Example: a measured height of 200 px, with margins of 24, a title of 40 and a margin top
        // of 8, leaves 128 px for the description.
        val availableHeightForDescription =
            measuredHeight - contentVerticalMargins - binding.title.measuredHeight - descriptionMarginTop

        val descriptionTextView = binding.description

        // If the description already fits, the fixed-width result of the first pass stands.
        if (descriptionTextView.measuredHeight < availableHeightForDescription) {
            return
        }

        // The step is 10 dp in pixels, e.g. 20 px at density 2.0.
        val myBarSize = (10 * resources.displayMetrics.density).toInt()

        val desiredWidth = descriptionTextView.measuredWidth
        var desiredWidthExtended = desiredWidth

        // Width of the description laid out on a single line; widening beyond it cannot lower the height.
        descriptionTextView.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        val singleLineWidth = descriptionTextView.measuredWidth

        // Example: with width 300, single-line width 700 and step 20, the loop tries 320, 340 and
        // so on, stopping at 700 after 20 tries at worst; the last step can pass `singleLineWidth`
        // by less than one step.
        while (true) {
            desiredWidthExtended += myBarSize

            // Height is capped at most the space, so a wider measure lowers the wrapped text
            // height until it drops below the limit or the text fits on a single line.
            descriptionTextView.measure(
                MeasureSpec.makeMeasureSpec(desiredWidthExtended, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(availableHeightForDescription, MeasureSpec.AT_MOST)
            )

            if (descriptionTextView.measuredHeight < availableHeightForDescription ||
                desiredWidthExtended >= singleLineWidth
            ) {
                break;
            }
        }

        // The second pass widens the whole view by the extra description width, e.g. 300 to 360
        // adds 60 px, while the height stays exact.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(
                measuredWidth +
                        (desiredWidthExtended - desiredWidth), // adding difference between desired extended and desired
                MeasureSpec.EXACTLY
            ),
            MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY)
        )
    }
}
