/*
 * Horizontal LinearLayoutManager that sets each child's width from the RecyclerView's inner
 * height, so items keep a fixed wide ratio; all three layout-params factories route through
 * applyAspectRatio, so default, XML-inflated and converted params are sized the same way.
 */
package com.calsara.keyboard.features.mainApp.home

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class AspectRatioHorizontalLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {

    private val aspectRatio = 1.77f

    /**
     * Width = (height − top and bottom padding) × 1.77, truncated; e.g. height 200 with padding 10
     * and 10 gives 180 × 1.77 = 318.6, so 318.
     */
    private fun applyAspectRatio(params: RecyclerView.LayoutParams) {
        params.width = (
            (
                height -
                    paddingTop -
                    paddingBottom
                ) * aspectRatio
            ).toInt()
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        val params = super.generateDefaultLayoutParams()
        applyAspectRatio(params)
        return params
    }

    override fun generateLayoutParams(context: Context, attrs: AttributeSet): RecyclerView.LayoutParams {
        val params = super.generateLayoutParams(context, attrs)
        applyAspectRatio(params)
        return params
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        val params = super.generateLayoutParams(lp)
        applyAspectRatio(params)
        return params
    }
}
