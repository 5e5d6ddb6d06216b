/*
 * A vertical list layout whose canScrollVertically always returns false, so its RecyclerView never
 * scrolls vertically.
 */
package com.qualeren.sdk.search.internal

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager

 class ArrestedLinearLayoutManager(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : LinearLayoutManager(context, attrs, defStyleAttr, defStyleRes) {
    override fun canScrollVertically(): Boolean = false
}
