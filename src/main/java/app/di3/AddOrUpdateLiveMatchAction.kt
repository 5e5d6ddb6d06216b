/*
 * Re-applies the presenter's current filter, and does nothing when none is set.
 */
package app.di3

class AddOrUpdateLiveMatchAction(private val presenter: LiveScorePresenter) {

    fun execute() {
        val currentFilter = presenter.getFilter() ?: return
        presenter.applyFilter(currentFilter)
    }
}
