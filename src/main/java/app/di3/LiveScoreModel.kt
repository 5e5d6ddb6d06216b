package app.di3

import com.qualeren.keyboard.livescore.api.model.Fixture

interface LiveScoreModel {

    fun start()

    fun stop()

    fun resume()

    fun pause()

    fun attach(presenter: LiveScorePresenter)

    /**
     * The list's element type is unchecked, so any ArrayList is accepted.
     */
    fun loadScores(callback: ArrayList<*>, filter: MatchFilter)

    fun clear()

    fun refresh()

    fun setFilter(filter: MatchFilter)

    // The view's members as LiveScoreViewImpl implements them.
    fun bind()

    fun unbind()

    fun setPresenter(presenter: LiveScorePresenterContract)

    fun showUnknownError()

    fun showNoNetworkError()

    fun showFixtures(fixtures: ArrayList<Fixture>, filter: MatchFilter)

    fun showList()

    fun showFilters()

    fun showEmptyMessage(filter: MatchFilter)

    // The same members under the names the presenter calls them by.
    /** The presenter the view reports to (set before attach). */
    var parentPresenter: LiveScorePresenterContract?
        get() = null
        set(value) {
            if (value != null) setPresenter(value)
        }

    /** Puts the card into the keyboard. */
    fun attach() = bind()

    /** Takes the card out of the keyboard. */
    fun detach() = unbind()

    /** The fixtures arrived (after an error too, once the network is back): the error goes and the filter row is shown. */
    fun onFixturesLoaded()

    fun showNoConnection() = showNoNetworkError()

    fun showGenericError() = showUnknownError()

    /**
     * The loading state ends: its placeholder rows go (fixtures shown next replace them; after an
     * error none are left under the message) and the list replaces the empty state.
     */
    fun hideLoading() {
        clear()
        showList()
    }

    fun showEmpty(filter: MatchFilter) = showEmptyMessage(filter)
}
