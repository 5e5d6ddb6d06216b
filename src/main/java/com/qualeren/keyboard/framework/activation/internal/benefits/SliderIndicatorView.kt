/*
 * Sets a page indicator's dot radius and selected colour from a fixed theme style, and derives the
 * unselected colour as the selected colour at a fifth of its alpha.
 */
package com.qualeren.keyboard.framework.activation.internal.benefits

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import androidx.core.graphics.ColorUtils
import com.rd.PageIndicatorView
import com.jalbedor.keyboard.R

class SliderIndicatorView(
  context: Context,
  attrs: AttributeSet?
) : PageIndicatorView(context, attrs) {

  init {
    setDynamicCount(true)

    val themedContext = ContextThemeWrapper(
        context,
        R.style.mocha_activation_benefits_slider_indicator
    )

    val typedArray = themedContext.obtainStyledAttributes(
        attrs,
        intArrayOf(
            R.attr.mocha_activation_benefits_slider_dot_radius,
            R.attr.mocha_activation_benefits_slider_dot_color
        ),
        0,
        0
    )

    // The dimension comes in pixels and is divided by screen density before truncating, e.g. 12 px
    // at density 3 gives 4; a missing attribute gives 1 px.
    radius = (typedArray.getDimension(0, 1f) / Resources.getSystem().displayMetrics.density).toInt()
    selectedColor = typedArray.getColor(1, 0)

    val selectedColor = this.selectedColor
    // Alpha is scaled to 20 percent: an opaque alpha of 255 becomes 51, with the colour channels
    // unchanged.
    unselectedColor = ColorUtils.setAlphaComponent(selectedColor, (Color.alpha(selectedColor) * 20 * 0.01f).toInt())

    typedArray.recycle()
  }
}
