/*
 * Drives the themes screen. On attach it combines the installed and pending theme lists into one
 * sectioned list, then hands off to ThemeLoadSubscription to append remote themes. A click on a
 * downloadable theme starts a download, and a click on any other theme opens the picker; the
 * presenter tracks a single selected view and its pending disposable. The shared items list and
 * themeViews set are cleared on each attach and read by the subscription. The view matching the
 * current theme is marked by FailedState, and updateSelected keeps that mark in step with the
 * store.
 */
package com.calsara.keyboard.features.mainApp.themes.themes

import analytics.AnalyticsBackend
import analytics.AnalyticsEvent
import analytics.AnalyticsScreen
import app.search.ErrorPresenter
import app.strategy.StrategyProvider
import app.themes2.DownloadableKeyboardTheme
import app.themes2.KeyboardTheme2
import app.themes2.ThemeStoreContract
import app.themes2.UrlThemeStream
import app.util.ComponentProvider
import com.calsara.keyboard.features.mainApp.themes.themes.ThemeView.ThemeState
import com.jalbedor.keyboard.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class ThemesPresenter2(
    val themeSource: ThemeStoreContract,
    val schedulers: ComponentProvider,
    private val analytics: AnalyticsBackend,
    private val themesObserver: ThemeRetryHolder,
    val errorHandler: ErrorPresenter,
    private val subscriptions: StrategyProvider
) : ThemesPresenter {

    var view: ThemesView? = null
    var disposables: CompositeDisposable? = null

    var selectedView: ThemeView? = null
    var pendingDisposable: Disposable? = null

    /**
     * Insertion-ordered set of every view built for this screen; updateSelected walks it.
     */
    val themeViews = linkedSetOf<ThemeView>()
    val items = mutableListOf<ThemeListItem>()

    /**
     * Set when the picker is shown so that later clicks on non-downloadable themes do not open it
     * again.
     */
    var pickerOpen = false
    private var downloadSubscription: ThemeLoadSubscription? = null

    private val refreshListener = { updateSelected() }

    override fun attachView(view: ThemesView) {
        this.view = view
        // A fresh composite is made on each attach, because detachView disposes the previous one.
        disposables = CompositeDisposable()
        analytics.logEvent(AnalyticsEvent.EventFactory.screenShown(AnalyticsScreen.APP_THEMES))
        themesObserver.onRetry = { updateSelected() }

        themeSource.whenThemeDownloaded(refreshListener)
        // Both collections are cleared so a reattach rebuilds them instead of appending to old
        // entries.
        themeViews.clear()
        items.clear()

        val currentDisposables = disposables
        val attachedView = this.view
        if (currentDisposables != null && attachedView != null) {
            var downloadableThemeCount = 0

            themeSource.getThemeList()
                .zipWith(themeSource.getPendingThemes()) { standardTheme, downloadableTheme ->
                    val result = mutableListOf<ThemeListItem>()
                    val standardViews = standardTheme.toThemeViews()
                    val downloadableViews = downloadableTheme.toThemeViews()
                    themeViews.clear()
                    themeViews.addAll(standardViews)
                    themeViews.addAll(downloadableViews)

                    result.add(ThemeHeaderItem(R.string.main_app_themes_default))
                    result.addAll(standardViews)
                    // Written inside the zip function and later passed as page to
                    // ThemeLoadSubscription; for example, two pending themes yield page 2.
                    downloadableThemeCount = downloadableViews.size
                    if (downloadableThemeCount > 0) {
                        result.add(ThemeHeaderItem(R.string.main_app_themes_featured))
                        result.addAll(downloadableViews)
                    }
                    return@zipWith result
                }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(
                    { themeViews ->
                        items.addAll(themeViews)
                        attachedView.setData(items)

                        val currentView = this.view
                        val currentDisposable = this.disposables

                        if (currentDisposable != null && currentView != null) {
                            // The listener from an earlier attach is removed first so only one
                            // subscription reacts to the strategy.
                            downloadSubscription?.let { subscriptions.firstStrategy.removeListener(it) }

                            val subscription = ThemeLoadSubscription(this, currentDisposable, downloadableThemeCount, currentView)
                            subscriptions.firstStrategy.addListener(subscription)
                            downloadSubscription = subscription
                            subscription.invoke()
                        }
                    },
                    { throwable -> errorHandler.showErrorMessage(throwable) }
                )
                .also { currentDisposables.add(it) }
        }
    }

    override fun detachView() {
        this.view = null
        // Disposes the list load, the remote load, and any download or observation added to the
        // composite.
        disposables?.dispose()
        themesObserver.onRetry = null
        themeSource.whenThemesReady(refreshListener)
        downloadSubscription?.let { subscriptions.firstStrategy.removeListener(it) }
        themeSource.refreshThemes()
    }

    override fun onThemeClick(themeView: ThemeView, position: Int) {
        // A view that is already downloading ignores clicks, so a download is not started twice.
        if (themeView.state is ThemeState.DownloadingState) return

        val analyticsEvent = AnalyticsEvent.EventFactory.buttonTapped(
            name = themeView.theme.id,
            screen = AnalyticsScreen.APP_THEMES,
            order = position
        )
        analytics.logEvent(analyticsEvent)

        disposables?.let {
            // remove disposes the previous download or observation. The old selected view is then
            // put back to DownloadedState before the new click is handled.
            pendingDisposable?.let { disposable -> it.remove(disposable) }
            selectedView?.setState(ThemeState.DownloadedState)

            val theme = themeView.theme
            when (theme) {
                is DownloadableKeyboardTheme -> {
                    selectedView = themeView
                    themeView.setState(ThemeState.DownloadingState(0f))
                    // The job's disposable is both added to the composite and kept as
                    // pendingDisposable, so the next click or a download success can cancel it.
                    pendingDisposable = runDownloadJob(themeView, themeSource.createDownloadJob(theme, UrlThemeStream(theme.url))).also(it::add)
                }

                else -> {
                    if (!pickerOpen) {
                        pickerOpen = true
                        view?.showPicker(themeView)
                    }
                }
            }
        }
    }

    override fun start() {
        updateSelected()
    }

    override fun retryDownload() {
        // Only clears the picker guard, so the next click on a non-downloadable theme opens the
        // picker again.
        pickerOpen = false
    }

    fun List<KeyboardTheme2>.toThemeViews() = ArrayList<ThemeView>().apply {
        this@toThemeViews.forEach { theme ->
            val state = when {
                // Selection is checked first, so a selected downloadable theme gets FailedState
                // rather than DownloadedState.
                themeSource.isThemeSelected(theme) -> ThemeState.FailedState
                theme is DownloadableKeyboardTheme -> ThemeState.DownloadedState
                else -> ThemeState.IdleState
            }
            add(ThemeView(theme, state))
        }
    }

    private fun updateSelected() {
        val currentTheme = themeSource.getCurrentTheme()
        // Iterates a copy of the set. For example, with current id b, a view a in FailedState
        // becomes IdleState and a view b in IdleState becomes FailedState, while other views keep
        // their state.
        themeViews.toList().forEach { themeView ->
            val id = themeView.theme.id
            val selected = themeView.state == ThemeState.FailedState

            if (selected && id != currentTheme.themeId) {
                themeView.setState(ThemeState.IdleState)
            } else if (!selected && id == currentTheme.themeId) {
                themeView.setState(ThemeState.FailedState)
            }
        }
    }
}
