package app.admob

/**
 * Duplicates are dropped and listeners run in the order they were added.
 */
open class ClickListenerSet {
    val listeners: LinkedHashSet<() -> Unit> = LinkedHashSet()

    fun onAdClicked() {
        // Changing the set from inside a listener throws ConcurrentModificationException.
        for (listener in listeners) {
            listener()
        }
    }
}
