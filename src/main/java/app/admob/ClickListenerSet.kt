/*
 * Forwards one ad click to every registered callback in insertion order; adding the same lambda
 * again keeps one entry.
 */
package app.admob

open class ClickListenerSet {
    val listeners: LinkedHashSet<() -> Unit> = LinkedHashSet()

    fun addListener(listener: () -> Unit) = listeners.add(listener)

    fun removeListener(listener: () -> Unit) = listeners.remove(listener)

    fun onAdClicked() {
        for (listener in listeners) {
            listener()
        }
    }
}
