package app.keyboard.ui2

/**
 * The brand button: it takes the toolbar's first place (sharing it with the keyboard button while
 * a page is open) and runs [onTap] when tapped.
 */
class ReturnButton(private val onTap: () -> Unit) : ToolbarButton() {
    override fun onAction() {
        onTap()
    }
}
