/*
 * Drives the themes panel that a toolbar button opens and closes: onRelease builds a fresh view
 * from the provider, watches connectivity and loads the merged theme list, and onPress tears all
 * of that down again. Every subscription goes into one CompositeDisposable that is recreated on
 * each open and disposed on each close, so onRelease must run before any click or download touches
 * it. Clicks on list items either hand a ready theme to the view or start a single download at a
 * time. Download progress shows up as state changes on the clicked ThemeItem.
 */
package app.factory

import analytics.AnalyticsBackend
import analytics.AnalyticsEvent
import analytics.AnalyticsScreen
import app.di.providers.ThemeItem
import app.events.newEvent
import app.keyboard.ui2.KeyboardLifecycle
import app.keyboard.ui2.KeyboardViews
import app.keyboard.ui2.LifecycleObserverRegistry
import app.keyboard.ui2.ToolbarButton
import app.network.NetworkMonitor
import app.search.ErrorPresenter
import app.strategy.StrategyProvider
import app.themes2.DownloadableKeyboardTheme
import app.themes2.KeyboardTheme2
import app.themes2.ThemeStoreContract
import app.themes2.UrlThemeStream
import app.util.ComponentProvider

internal class ThemesButtonPresenter(
    private val viewProvider: javax.inject.Provider<ThemesScreen>,
    internal val themesRepo: ThemeStoreContract,
    internal val schedulers: ComponentProvider,
    internal val simpleErrorPresenter: ErrorPresenter,
    internal val networkObserver: NetworkMonitor,
    internal val syncStatusContext: StrategyProvider,
    private val lifecycleOwner: LifecycleObserverRegistry,
    private val viewsHandler: KeyboardViews,
    internal val model: ThemeListState,
    private val analytics: AnalyticsBackend,
) : ThemesView, KeyboardLifecycle {

    internal var view: ThemesScreen? = null
    lateinit var button: ToolbarButton
    private var downloadDisposable: io.reactivex.disposables.Disposable? = null
    internal lateinit var compositeDisposable: io.reactivex.disposables.CompositeDisposable
    private var downloadingTheme: ThemeItem? = null
    internal var networkListener: ThemesLoader? = null

    /**
     * Selection is checked first, so a downloadable theme that is also the selected one shows as
     * Selected rather than Downloadable.
     */
    private fun toThemeItems(themes: List<KeyboardTheme2>): List<ThemeItem> =
        themes.map { theme ->
            val state = when {
                themesRepo.isThemeSelected(theme) -> ThemeItem.ItemState.Selected
                theme is DownloadableKeyboardTheme -> ThemeItem.ItemState.Downloadable
                else -> ThemeItem.ItemState.Available
            }
            ThemeItem(theme, state)
        }

    /** The items of [themes], as the loaders and the merge step store them. */
    internal fun toThemeViews(themes: List<KeyboardTheme2>): ArrayList<ThemeItem> = ArrayList(toThemeItems(themes))

    override fun onHide() {
        // Re-reads the store's current theme each time the keyboard hides, so the model's
        // selection follows a theme chosen elsewhere while the panel was up.
        val currentTheme = themesRepo.getCurrentTheme()
        model.updateSelection(currentTheme)
    }

    override fun onResume() {
        // No-op
    }

    override fun onPause() {
        // No-op
    }

    override fun onRefresh() {
        // No-op
    }

    override fun onSuspend() {
        // No-op
    }

    override fun onStart() {
        // No-op
    }

    override fun onStop() {
        // No-op
    }

    override fun onDestroy() {
        // No-op
    }

    override fun onThemeClick(themeView: ThemeItem, position: Int) {
        // Clicks on an item that is already downloading are not logged and, further down, change
        // nothing. An item with a null state is still logged and then ignored.
        if (themeView.state != ThemeItem.ItemState.Downloading) {
            val event = AnalyticsEvent.itemClicked(
                themeView.theme.id,
                AnalyticsScreen.THEMES,
                position = position
            )
            analytics.logEvent(event)
        }

        when (themeView.state) {
            ThemeItem.ItemState.Selected,
            ThemeItem.ItemState.Available -> {
                view?.updateTheme(themeView)
            }

            ThemeItem.ItemState.Downloadable -> {
                // Removing the earlier download's observer from the composite also disposes it, so
                // only one download runs at a time. The item it was fetching is reset below so it
                // can be tapped again.
                downloadDisposable?.let(compositeDisposable::remove)
                downloadingTheme?.apply {
                    state = ThemeItem.ItemState.Downloadable
                    notifyPropertyChanged(16)
                }

                val theme = themeView.theme as DownloadableKeyboardTheme
                downloadingTheme = themeView
                // The item is marked as Downloading before the job starts, so a second tap on it
                // returns early.
                themeView.state = ThemeItem.ItemState.Downloading
                themeView.notifyPropertyChanged(16)

                val downloadSource = UrlThemeStream(theme.url)
                // The job runs on the session scheduler and reports back on the component
                // scheduler, where the item and view are updated.
                val download = themesRepo.createDownloadJob(theme, downloadSource)
                    .observeOn(schedulers.getComponent())
                    .subscribeOn(schedulers.getSession())
                val observer = io.reactivex.internal.observers.LambdaObserver<Any>(
                    { },
                    {
                        // On failure the item goes back to Downloadable and the error banner
                        // shows. downloadingTheme still points at this item, so the next download
                        // resets it again.
                        themeView.state = ThemeItem.ItemState.Downloadable
                        themeView.notifyPropertyChanged(16)
                        view?.showDownloadableThemesFailedError()
                    },
                    {
                        // On completion the item counts as installed and no longer tracks as the
                        // active download.
                        downloadingTheme = null
                        themeView.state = ThemeItem.ItemState.Available
                        themeView.notifyPropertyChanged(16)
                    },
                    io.reactivex.internal.functions.Functions.emptyConsumer()
                )
                download.subscribe(observer)
                downloadDisposable = observer

                // Adding the observer ties the download to the panel's lifetime: onPress disposes
                // it with the rest.
                compositeDisposable.add(observer)
            }

            ThemeItem.ItemState.Downloading -> return
            null -> return
        }

        // Reached only by the ready and downloadable branches. It hides any earlier download error
        // banner.
        view?.showEmptyState()
    }

    override val analyticsScreen: AnalyticsScreen get() = AnalyticsScreen.THEMES

    /** The toolbar button this panel belongs to (ThemesButton hands itself in). */
    override fun setEventListener(listener: ToolbarButton) {
        button = listener
    }

    override fun bindTheme(theme: ThemeItem, position: Int) = onThemeClick(theme, position)

    override fun onPress() {
        model.clear()
        // A disposed CompositeDisposable cannot be reused, which is why onRelease creates a new
        // one.
        compositeDisposable.dispose()
        networkListener?.let(
            syncStatusContext.firstStrategy::removeListener
        )
        networkListener = null
        viewsHandler.hidePanel()
        lifecycleOwner.removeLifecycleObserver(this)
        // The view is detached last, after its panel has been hidden and its own lifecycle
        // observer removed through hideLoading.
        button.setEnabled(false)

        view?.apply {
            hideLoading()
        }
        view = null
    }

    override fun onRelease() {
        val screen = AnalyticsScreen.THEMES
        val shownEvent = screen.newEvent("screen", "ui_screen_shown")
        shownEvent.addProperty("name", screen.screenName)
        screen.type?.let { shownEvent.addProperty("type", it) }
        analytics.logEvent(shownEvent)
        button.setEnabled(true)
        // Must come before any add() below and before any click, since the previous composite was
        // disposed by onPress.
        compositeDisposable = io.reactivex.disposables.CompositeDisposable()
        lifecycleOwner.addLifecycleObserver(this)
        val newView = viewProvider.get()
        // The view needs its presenter before showLoading, which builds the adapter from
        // presenter::onThemeClick.
        newView.attachView(this)
        newView.showLoading()
        // The view takes an offline flag, hence the negation: not connected means true is passed.
        newView.setNetworkAvailable(!networkObserver.isConnected())
        view = newView

        // Only the Available event counts as connected. Every other network event maps to false
        // and shows the offline message.
        val connectivity = networkObserver.observeConnectivity().map { it == NetworkMonitor.NetworkEvent.Available }
            .observeOn(schedulers.getComponent())
        val connectivityObserver = io.reactivex.internal.observers.LambdaObserver<Boolean>(
            { connected -> view?.setNetworkAvailable(!connected) },
            { error -> simpleErrorPresenter.showError(error) },
            io.reactivex.internal.functions.Functions.EMPTY_ACTION,
            io.reactivex.internal.functions.Functions.emptyConsumer()
        )
        connectivity.subscribe(connectivityObserver)
        compositeDisposable.add(connectivityObserver)

        // The store's theme list and its pending themes are combined into one item list, built off
        // the component scheduler. Either source failing shows the download error instead of a
        // list.
        view?.let { themesScreen ->
            val themes = themesRepo.getThemeList()
                .zipWith(themesRepo.getPendingThemes()) { themeList, pendingThemes ->
                    ThemesMergeHandler(this)(themeList, pendingThemes)
                }
                .observeOn(schedulers.getComponent())
                .subscribeOn(schedulers.getSession())
            val themesObserver = io.reactivex.internal.observers.ConsumerSingleObserver<List<ThemeItem>>(
                { items -> themesScreen.showThemes(items) },
                { themesScreen.showDownloadableThemesFailedError() }
            )
            themes.subscribe(themesObserver)
            compositeDisposable.add(themesObserver)
        }
    }
}
