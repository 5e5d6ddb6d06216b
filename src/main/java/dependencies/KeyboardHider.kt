package dependencies

/** Closes the keyboard from outside it: the running keyboard sets [instance] while it is shown. */
class KeyboardHider {
    @Volatile
    var instance: (() -> Unit)? = null

    /** Does nothing while no keyboard is shown. */
    fun hide() {
        instance?.invoke()
    }
}
