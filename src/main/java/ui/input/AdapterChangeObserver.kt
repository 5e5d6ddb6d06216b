/*
 * Turns every RecyclerView adapter notification, including changes to the state-restoration
 * policy, into one callback with no arguments. A listener can then react to any data change
 * without handling positions, counts or payloads.
 */
package ui.input

import androidx.recyclerview.widget.RecyclerView

class AdapterChangeObserver(
    val callback: () -> Unit
): RecyclerView.AdapterDataObserver() {

    override fun onChanged() = callback()

    override fun onStateRestorationPolicyChanged() = callback()

    override fun onItemRangeChanged(
        startPosition: Int,
        itemCount: Int,
        payload: Any?
    ) = callback()

    override fun onItemRangeChanged(
        startPosition: Int,
        itemCount: Int
    ) = callback()

    override fun onItemRangeInserted(
        startPosition: Int,
        itemCount: Int
    ) = callback()

    override fun onItemRangeRemoved(
        startPosition: Int,
        itemCount: Int
    ) = callback()

    override fun onItemRangeMoved(
        fromPosition: Int,
        toPosition: Int,
        itemCount: Int
    ) = callback()
}
