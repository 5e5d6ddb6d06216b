/*
 * Collapses group 0 of the held expandable list when invoked. Group 0 is the only group the
 * translation menu adapter reports.
 */
package jalbedor.chat

import android.widget.ExpandableListView

internal class CollapseGroupAction(
    private val listView: ExpandableListView

) : () -> Unit {
    override fun invoke() {

        listView.collapseGroup(
            0
        )
    }

}
