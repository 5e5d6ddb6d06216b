package jalbedor.chat

/** The holder of a tooltip's reply (the adapter's type 4): [GarmeRiaViewController]. */
typealias TextItemViewHolder = GarmeRiaViewController

/** The adapter's differ, whose list the adapter hands out as its currentList. */
internal val ChatAdapter.differ: ChatAdapter get() = this
