/*
 * If recent items exist, prepends one SectionHeader to the presenter's sections unless the first
 * section is already a header, then hands the new list to the screen.
 */
package app.emoji2

import catalog.SectionHeader

class RecentsInserter(
    private val presenter: GenericScreenPresenter<*, *, *>,
) : (Boolean) -> Unit {
    override fun invoke(hasRecent: Boolean) {
        val sections = presenter.sections?.toMutableList()
        if (sections?.firstOrNull() is SectionHeader || !hasRecent) {
            return
        }

        presenter.sections = sections?.apply {
            add(0, SectionHeader())
        }?.toList()?.also {
            presenter.view?.genericScreenViewHandler?.onContentChanged(it)
        }
    }
}
