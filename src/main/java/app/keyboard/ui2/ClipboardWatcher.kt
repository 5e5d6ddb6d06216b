package app.keyboard.ui2

/**
 * Watches the clipboard for the keyboard: [listeners] get the clip's text (see [getClipText]) each
 * time the primary clip changes.
 */
abstract class ClipboardWatcher {
    @JvmField
    val listeners: ArrayList<(text: String) -> Unit> = arrayListOf()

    /** The same list under the name the keyboard's editor uses for it. */
    protected val textCallbacks: ArrayList<(text: String) -> Unit>
        get() = listeners

    abstract fun getClipText(): String?
}
