package app.di3

internal interface LiveScoreModel {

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
}
