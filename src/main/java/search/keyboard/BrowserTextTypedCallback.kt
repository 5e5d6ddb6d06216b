/*
 * Function value that forwards each typed text to the presenter's onTextTyped.
 */
package search.keyboard

class BrowserTextTypedCallback(
    val presenter: SearchWidgetPresenter
) : (CharSequence) -> Unit {
    override fun invoke(p1: CharSequence) {
        return presenter.onTextTyped(p1)
    }
}
