/*
 * Lets features subscribe or unsubscribe KeyboardLifecycle observers for keyboard lifecycle
 * callbacks.
 */
package app.keyboard.ui2

interface LifecycleObserverRegistry {
    fun addLifecycleObserver(observer: KeyboardLifecycle)
    fun removeLifecycleObserver(observer: KeyboardLifecycle)
}
