package app.view

import androidx.recyclerview.widget.RecyclerView

/**
 * Posted once a list's new items are laid out: the item decorations (whose spacing depends on the
 * list's size) are measured again. [kind] is the R8-merged runnable's case (4: a content preview).
 */
class RefreshListItemCommand(private val list: RecyclerView, private val kind: Int) : Runnable {
    override fun run() {
        list.invalidateItemDecorations()
    }
}
