/*
 * Runs a live-score card inside the keyboard: it attaches a view, loads fixtures, sorts them into
 * upcoming or past lists, and shares a rendered fixture image through the editor. onRelease
 * attaches the view, logs the screen, starts loading and listens for connectivity. onPress undoes
 * this by clearing subscriptions, cancelling child coroutines and closing the socket. After a
 * load, the first chosen fixture's live id opens a socket subscription, and socket updates patch
 * the cached fixture list and reschedule a removal timer. Background work runs in one scope on the
 * IO dispatcher, and view updates from that work are switched to the main dispatcher.
 */
package app.di3

import analytics.AnalyticsBackend
import analytics.AnalyticsEvent
import analytics.AnalyticsScreen
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import app.keyboard.ui2.KeyboardEditor
import app.keyboard.ui2.KeyboardLifecycle
import app.keyboard.ui2.ToolbarButton
import app.network.NetworkMonitor
import app.search.ErrorPresenter
import app.util.AppLog
import app.util.ComponentProvider
import app.util.NetworkUnavailableException
import app.util.ToastPresenter
import com.qualeren.keyboard.livescore.api.data.MatchTypeDTO
import com.qualeren.keyboard.livescore.api.data.SocketStatus
import com.qualeren.keyboard.livescore.api.model.Fixture
import com.qualeren.keyboard.livescore.api.model.LiveMatchModel
import com.qualeren.keyboard.livescore.api.repository.LiveScoreRepo
import com.qualeren.keyboard.livescore.api.repository.LiveScoreSocketRepo
import com.jalbedor.keyboard.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.distinctUntilChanged

class LiveScorePresenter2(
    private val errorPresenter: ErrorPresenter,
    private val schedulers: ComponentProvider,
    private val networkObserver: NetworkMonitor,
    private val viewProvider: @JvmSuppressWildcards javax.inject.Provider<LiveScoreModel>,
    private val editor: KeyboardEditor,
    override val context: Context,
    private val analytics: AnalyticsBackend,
    override val socketRepo: LiveScoreSocketRepo,
    private val ioDispatcher: CoroutineDispatcher,
    override val preferences: PreferenceCache,
    override val liveScoreRepo: LiveScoreRepo,
    private val messagePresenter: ToastPresenter
) : LiveScorePresenter, KeyboardLifecycle {

    /**
     * Set in onRelease and cleared in onPress, so every view call goes through the safe-call
     * operator and does nothing while detached.
     */
    override var view: LiveScoreModel? = null
    /**
     * The filter applied last; onSocketError re-applies it and showFixture logs analytics only
     * when it is set.
     */
    private var filter: MatchFilter? = null
    /**
     * Cached fixtures, replaced on each repository emission and patched in place by socket match
     * updates; null until the first load.
     */
    private var fixtures: MutableList<Fixture>? = null
    // 1 idle, 2 loading fixtures, 3 loading failed, 4 fixtures loaded
    private var pageState: Int = 1
    /**
     * Live id of the match the socket is subscribed to, or -1 when none; currentLiveId reads and
     * writes this same value.
     */
    private var currentNotifyId: Int = -1
    /**
     * Holds the connectivity observer from onRelease so onPress can dispose it with clear(), which
     * keeps the container usable for the next onRelease.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * SupervisorJob keeps one failing child (socket, ping or loader) from cancelling the others or
     * the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + ioDispatcher)

    /**
     * Must be assigned before onRelease, onPress or loadFixtures run, or lateinit access throws.
     */
    override lateinit var button: ToolbarButton
    override var currentLiveId: Int
        get() = currentNotifyId
        set(value) { currentNotifyId = value }
    /**
     * Set in onRelease and showScores; applyFilter and getAnalytics read it, so they throw if
     * called before either has run.
     */
    private lateinit var latestAnalyticsScreen: AnalyticsScreen

    override fun onCreate() {}

    /**
     * Closes the socket once a removed match reports full time, then, for a trackable match,
     * merges the update into the cached fixtures and pushes it to the view.
     */
    private suspend fun checkMatchStatus(liveMatchModel: LiveMatchModel) {
        val matchModel = liveMatchModel.match
        when {
            matchModel != null && matchModel.isMatchRemoved() -> {
                if (matchModel.status == "FT") {
                    AppLog.logger.info("Socket connection: Ended match")
                    socketRepo.closeSocket()
                }
            }
        }
        liveMatchModel.match?.let { liveMatch ->
            if (liveMatch.isLiveTrackable()) {
                AppLog.logger.info("Socket connection: Updated UI")
                val matchUpdateModel =
                    fixtures?.firstOrNull { it.liveId == liveMatch.liveId }
                val liveModel = liveMatch.copy().apply {
                    competitionId = matchUpdateModel?.competitionId
                    competition = matchUpdateModel?.competition
                    aggregate = matchUpdateModel?.aggregate
                    stage = matchUpdateModel?.stage
                }
                // If no cached fixture matched, the lookup compares against null and yields -1, so
                // the list is left unchanged.
                val indexToReplace = fixtures?.indexOfFirst { fixture -> fixture == matchUpdateModel }
                if(indexToReplace != null && indexToReplace >= 0) fixtures?.set(indexToReplace, liveModel)
                // The action touches the view, so it runs on the main dispatcher.
                withContext(Dispatchers.Main){
                    AddOrUpdateLiveMatchAction(this@LiveScorePresenter2).execute()
                }
                // Defaults to one second when the match end time cannot be parsed; otherwise whole
                // seconds until the end plus 30, e.g. an end 90,500 ms away gives 90 + 30 = 120.
                var refreshStopInNextInSec = 1L
                val endTime = liveMatch.convertStringDateToDate()
                if (endTime != null) {
                    refreshStopInNextInSec = ((endTime.time - currentDate().time) / 1000) + 30L // Plus 30 Seconds
                }
                socketRepo.scheduleOrUpdateRemovalTimer(timeInSeconds = refreshStopInNextInSec)
            }
        }
    }

    override fun onRefresh() {}

    override fun requestScores(callback: RefreshCallback) {
        scope.launch {
            FixtureNotificationLoader(this@LiveScorePresenter2, callback).execute()
        }
    }

    /**
     * Collects the socket flow until it ends or throws, so the loadFixtures collector that calls
     * this waits here before handling its next emission.
     */
    private suspend fun subscribeToMatchEvents(currentNotifyId : Int) {
        try {
            // Only consecutive SUCCESS emissions are compared, by their match, so a repeated match
            // update is dropped while status changes always pass.
            socketRepo.startSocket()
                .distinctUntilChanged(
                    areEquivalent = { old, new ->
                        val oldMatchModel = old.data as LiveMatchModel?
                        val newMatchModel = new.data as LiveMatchModel?
                        old.status == SocketStatus.SUCCESS && new.status == SocketStatus.SUCCESS &&
                            oldMatchModel?.match == newMatchModel?.match
                    }
                )
                .collect {
                    when (it.status) {
                        SocketStatus.OPEN ->
                            {
                                // Ping and subscribe run as sibling coroutines in the presenter
                                // scope, so cancelChildren in onPress stops them together with
                                // this collection.
                                scope.launch { SocketPingCoroutine (this@LiveScorePresenter2).execute() }
                                scope.launch { SocketSubscribeCoroutine (this@LiveScorePresenter2, currentNotifyId).execute() }
                            }
                        SocketStatus.SUCCESS ->
                            run {
                                // Only summary and update messages carry match state; other
                                // message types are ignored.
                                val response = it.data as LiveMatchModel?
                                val matchType = response?.type
                                if (
                                    response != null &&
                                    (matchType == MatchTypeDTO.MATCH_SUMMARY || matchType == MatchTypeDTO.MATCH_UPDATE)
                                ) {
                                    checkMatchStatus(response)
                                }
                            }
                        SocketStatus.ERROR -> onSocketError(it.throwable)
                    }
                }
        }catch (e: Exception) {
                onSocketError(e)
            }
    }

    /**
     * Re-renders the current filter from the cached fixtures on the main dispatcher; does nothing
     * before any filter is set.
     */
    private suspend fun onSocketError(e: Throwable?) {
        AppLog.logger.info("Socket connection: Error occurred: ${e?.message}")
        withContext(Dispatchers.Main) { filter?.let { applyFilter(it) } }
    }

    /**
     * Logs the shown screen, enables the toolbar button, attaches a fresh view, starts loading
     * fixtures and subscribes to connectivity events.
     */
    override fun onRelease() {
        latestAnalyticsScreen = AdProvider.screen
        analytics.logEvent(
            AnalyticsEvent("ui_screen_shown").putString(
                "name", latestAnalyticsScreen.screenName
            ).apply {
                latestAnalyticsScreen.screenType?.let { type ->
                    putString("type", type)
                }
            }
        )
        button.isEnabled = true
        view = viewProvider.get().apply {
            parentPresenter = this@LiveScorePresenter2
            attach()
        }
        loadFixtures()

        // Events are delivered on the main thread so the handler can touch the view.
        @Suppress("UNCHECKED_CAST") val connectivity = (networkObserver.observeConnectivity() as io.reactivex.Observable<app.network.NetworkMonitor.NetworkEvent>)
            .observeOn(schedulers.mainThread())
        // Next events go to NetworkEventHandler and errors to ErrorMessageHandler; completion and
        // subscription are ignored.
        val networkEventObserver = io.reactivex.internal.observers.LambdaObserver<app.network.NetworkMonitor.NetworkEvent>(
            NetworkEventHandler(this), ErrorMessageHandler(errorPresenter), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()
        )
        connectivity.subscribe(networkEventObserver)
        disposables.add(networkEventObserver)
    }

    /**
     * These callbacks are empty; setup and teardown happen in onRelease and onPress.
     */
    override fun onResume() {}

    override fun onHide() {}

    override fun onSuspend() {}

    override fun onStart() {}

    override fun onStop() {}

    override fun onDestroy() {}

    /**
     * Tears down everything onRelease set up and resets the page to idle, so a later onRelease
     * starts from a clean state.
     */
    override fun onPress() {
        disposables.clear()
        button.isEnabled = false
        pageState = 1
        view?.detach()
        view = null
        // Cancels every coroutine launched in this scope, including socket collection and pinging;
        // the scope itself stays open for the card's next opening and the tile's score requests.
        scope.coroutineContext.job.cancelChildren(CancellationException("Detached Presenter"))
        socketRepo.closeSocket()
    }

    override fun getAnalytics() = latestAnalyticsScreen

    override fun getPageState(): Int = pageState

    override fun getFilter(): MatchFilter? = filter

    /**
     * Inserts the bitmap into the media store and commits its URI to the editor as a PNG; any
     * failure shows a generic toast instead.
     */
    override fun showFixture(bitmap: Bitmap, fixture: Fixture) {
        try {
            @Suppress("DEPRECATION")
            val imageUri =
                Uri.parse(
                    MediaStore.Images.Media.insertImage(
                        context.contentResolver,
                        bitmap,
                        "LIVESCORE" + System.currentTimeMillis(),
                        null
                    )
                )
            editor.commitContent(imageUri, "image/png", null)
        } catch (e: Throwable) {
            val message = context.getString(R.string.mocha_utils_error_message_generic)
            messagePresenter.handler.post(ToastPresenter.ShowToastAction(messagePresenter, message))
        }
        // log click event for every click on share icon
        filter?.let {
            val matchFilterText =
                if (fixture.isLiveMatch()) "livenow"
                else it.label
            val analyticsScreen = AnalyticsScreen(
                AdProvider.screen.screenName,
                it.label
            )
            val buttonLabelForAnalytics =
                "${fixture.homeTeam?.name} - ${fixture.awayTeam?.name} ($matchFilterText)"
            analytics.logEvent(
                AnalyticsEvent.buttonTapped(
                    label = "share",
                    screen = analyticsScreen,
                    value = buttonLabelForAnalytics
                )
            )
        }
    }

    /**
     * Logs the tap, then shows the requested filter's matches.
     */
    override fun showScores(requestedFilter: MatchFilter) {
        // a filter change is reported on the screen of the other filter
        val analyticsFilter = if (requestedFilter == filter) {
            requestedFilter
        } else {
            when (requestedFilter) {
                MatchFilter.UPCOMING -> MatchFilter.PAST_MATCHES
                MatchFilter.PAST_MATCHES -> MatchFilter.UPCOMING
            }
        }
        latestAnalyticsScreen = AnalyticsScreen(
            AdProvider.screen.screenName,
            analyticsFilter.label
        )
        analytics.logEvent(
            AnalyticsEvent.buttonTapped(
                label = requestedFilter.label,
                screen = latestAnalyticsScreen,
                value = null
            )
        )
        applyFilter(requestedFilter)
    }

    /**
     * Clears a pending badge, then loads fixtures and subscribes to the first chosen match's live
     * events.
     */
    override fun loadFixtures() {
        if (button.badgeCount == 1) {
            button.badgeCount = 0
            button.notifyChanged()
            // Must run before currentNotifyId is reset below, so the flag cleared is the one for
            // the match that raised the badge.
            preferences.getNotificationStates()[currentNotifyId] = false
        }
        currentNotifyId =  -1
        pageState = 2
        scope.launch {
            try {
                // The team id stored under "livescore_team_id" may be null.
                liveScoreRepo.getFixturesCompetitions(context.packageName, preferences.preferences.getString("livescore_team_id", null))
                    .collect { competitions ->
                        pageState = 4
                        fixtures = competitions.toMutableList()
                        // Notify the view about the successful load
                        withContext(Dispatchers.Main) {
                            // Each emission resets the list to UPCOMING.
                            applyFilter(MatchFilter.UPCOMING)
                            view?.onFixturesLoaded()
                        }
                        // a stored team id of -9999 keeps every fixture
                        val fixturesToProcess =
                            if (preferences.preferences.getString("livescore_team_id", null)?.toIntOrNull()
                                    ?.toString() == "-9999") fixtures
                            else fixtures?.filter { fixture ->
                                fixture.isLiveTrackable() }
                        // Only the first chosen fixture is followed; an unchanged id keeps the
                        // current subscription, and no id closes the socket.
                        val liveId =
                            fixturesToProcess?.firstOrNull()?.liveId
                        if (liveId == null) {
                            socketRepo.closeSocket()
                        } else if (liveId != currentNotifyId) {
                            currentNotifyId = liveId
                            subscribeToMatchEvents(liveId)
                        }
                    }
            } catch (throwable: Throwable) {
                // Cancellation from onPress is rethrown so the coroutine stops instead of being
                // shown as a load error.
                if (throwable is CancellationException) throw throwable
                // Handle errors
                AppLog.logger.info("error loading fixtures $throwable")
                pageState = 3
                // Notify the view about the failure
                withContext(Dispatchers.Main) {
                    // No connection gets its own message; any other failure shows the generic
                    // error.
                    when (throwable) {
                        is NetworkUnavailableException -> view?.showNoConnection()
                        else -> view?.showGenericError()
                    }
                    view?.hideLoading()
                }
            }
        }
    }

    /**
     * Builds the list for the filter from cached fixtures; with nothing loaded or nothing
     * matching, the view shows its empty state.
     */
    override fun applyFilter(requestedFilter: MatchFilter) {
        filter = requestedFilter
        latestAnalyticsScreen = AnalyticsScreen(
            latestAnalyticsScreen.screenName,
            requestedFilter.label
        )
        val newSelectedMatches = ArrayList<Fixture>()
        // The first live fixture is kept out of past matches, so a live match never appears there.
        val liveMatch =
            fixtures
                ?.firstOrNull { fixture -> fixture.isLiveMatch() }
        when (requestedFilter) {
            MatchFilter.UPCOMING -> {
                // Drops only fixtures that are removed, not live and not postponed; live and
                // postponed ones stay upcoming.
                fixtures?.filter {
                    !(it.isMatchRemoved() && !it.isLiveMatch() &&
                        it.status != "Postp.")
                }?.let(newSelectedMatches::addAll)
            }

            MatchFilter.PAST_MATCHES -> {
                fixtures?.filter {
                    it.isMatchRemoved() && it.status != "Postp." &&
                        it.liveId != liveMatch?.liveId
                }?.let {
                    // The comparator swaps the two matches, so later dates come first; matches
                    // with no date or an unparsable date sort last.
                    newSelectedMatches.addAll(it.sortedWith { match1, match2 ->
                        val date1 =
                            match2.date?.convertStringToDate(
                                "yyyy-MM-dd"
                            )
                        val date2 =
                            match1.date?.convertStringToDate(
                                "yyyy-MM-dd"
                            )
                        compareValues(date1, date2)
                    })
                }
            }
        }
        if (newSelectedMatches.isEmpty()) {
            view?.showEmpty(requestedFilter)
        } else {
            view?.hideLoading()
            view?.showFixtures(newSelectedMatches, requestedFilter)
        }
    }

}
