package app.keyboard.ui2

/**
 * The keyboard's lifecycle as its features see it. onHide, onSuspend, onConfigurationUpdated and
 * onThemeChanged do nothing unless an observer needs them.
 */
interface KeyboardLifecycle {
    fun onResume()
    fun onPause()
    fun onStart()
    fun onStop()
    fun onHide() {}
    fun onDestroy()
    fun onRefresh()
    fun onSuspend() {}
    fun onConfigurationUpdated() {}
    fun onThemeChanged() {}
}
