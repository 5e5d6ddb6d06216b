package ui.input

import androidx.recyclerview.widget.RecyclerView

/**
 * Runs callback for every adapter change notice, whatever its range or payload, so listeners only
 * learn that something changed.
 */
class AdapterChangeObserver(
    val callback: () -> Unit
): RecyclerView.AdapterDataObserver() {

    override fun a() = callback()

    override fun b() = callback()

    override fun onItemRangeChanged(
        startPosition: Int,
        itemCount: Int,
        payload: Any?
    ) = callback()

    override fun d(
        startPosition: Int,
        itemCount: Int
    ) = callback()

    override fun e(
        startPosition: Int,
        itemCount: Int
    ) = callback()

    override fun f(
        startPosition: Int,
        itemCount: Int
    ) = callback()
}
