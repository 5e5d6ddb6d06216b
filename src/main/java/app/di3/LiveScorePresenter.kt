package app.di3

import analytics.AnalyticsScreen
import android.content.Context
import android.graphics.Bitmap
import app.keyboard.ui2.KeyboardLifecycle
import app.keyboard.ui2.ToolbarButton
import app.keyboard.ui2.ToolbarHandler
import com.qualeren.keyboard.livescore.api.repository.LiveScoreRepo
import com.qualeren.keyboard.livescore.api.repository.LiveScoreSocketRepo
import com.qualeren.keyboard.livescore.api.model.Fixture

interface LiveScorePresenter : ToolbarHandler, KeyboardLifecycle {

    fun showTile(livescoreTile: ToolbarButton) { button = livescoreTile }

    /**
     * The callback receives a match-found flag and a match id that may be null.
     */
    fun requestScores(callback: (Boolean, Int?) -> Unit)

    fun showFixture(image: Bitmap, fixture: Fixture)

    fun showScores(filter: MatchFilter)

    /** The live-score toolbar tile (showTile hands it over): its badge count and enabled state. */
    var button: ToolbarButton

    /** The card's view while it is open, null while closed. */
    var view: LiveScoreModel?

    // What the presenter's tasks (fixture loader, socket coroutines, network handler) read.
    val context: Context
    val liveScoreRepo: LiveScoreRepo
    val socketRepo: LiveScoreSocketRepo
    val preferences: PreferenceCache

    /** The live id the badge was last raised for (-1: none). */
    var currentLiveId: Int

    fun onCreate()

    /** The screen analytics reports the card under (with the current filter). */
    fun getAnalytics(): AnalyticsScreen

    /** 1 idle, 2 loading fixtures, 3 loading failed, 4 fixtures loaded. */
    fun getPageState(): Int

    fun getFilter(): MatchFilter?

    fun loadFixtures()

    fun applyFilter(requestedFilter: MatchFilter)

    /** A filter picked in the filter row. */
    fun onFilterClicked(filter: MatchFilter) = showScores(filter)

    override val analyticsScreen: AnalyticsScreen?
        get() = getAnalytics()

    override fun onHide() = super<ToolbarHandler>.onHide()

    override fun onPause() {}
}
