/*
 * Forwards typed text to onTextTyped; installed whenever the search widget is detached.
 */
package search.keyboard

class ReattachTextTypedCallback(
    private val presenter: SearchWidgetPresenter
) : (CharSequence) -> Unit {
    override fun invoke(p1: CharSequence) {
        return presenter.onTextTyped(p1)
    }
}
