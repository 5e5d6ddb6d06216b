package app.keyboard.ui2

/**
 * No method has a default body, so every observer implements all eight callbacks.
 */
interface KeyboardLifecycle {
    fun onResume()
    fun onPause()
    fun onStart()
    fun onStop()
    fun onHide()
    fun onDestroy()
    fun onRefresh()
    fun onSuspend()
}
