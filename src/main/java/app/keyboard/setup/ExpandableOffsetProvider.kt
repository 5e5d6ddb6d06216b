/*
 * Supplies the expandable view's top offset in whole pixels, read from the dimension resource on
 * every call.
 */
package app.keyboard.setup

import com.qualeren.keyboard.framework.internal.ExpandableRecyclerView
import com.jalbedor.keyboard.R

class ExpandableOffsetProvider(private val view: ExpandableRecyclerView) : () -> Int {

    override fun invoke(): Int = view.resources.getDimensionPixelSize(R.dimen.mocha_expandable_top_offset)
}
