package overlay

/** Called once the toolbar-and-keyboard overlay animation has ended. */
fun interface OverlayCallback {
    fun onEnd()
}
