/*
 * Loads remote themes after the presenter has shown its local list, appends any not yet listed
 * under a featured header, and connects their download events to their views. Each run subscribes
 * on the presenter's io scheduler and observes on ui. It changes the presenter's shared items,
 * themeViews, selectedView and pendingDisposable. When a download succeeds, a theme observation
 * starts, and its disposable replaces the previous pending one in the presenter's composite. If
 * loading fails, the list is padded with placeholders and the view shows an error.
 */
package com.calsara.keyboard.features.mainApp.themes.themes

import app.theme.ThemeDownloadState
import app.themes2.updatedRemoteThemes
import app.themes2.whenThemeSelected
import app.themes.observeTheme
import com.calsara.keyboard.features.mainApp.themes.themes.ThemeView.ThemeState
import com.jalbedor.keyboard.R
import io.reactivex.disposables.CompositeDisposable

/**
 * Because it is a () -> Unit, the presenter can register it as a strategy listener, so the load
 * runs again each time that listener fires. page is the count of downloadable themes already
 * shown.
 */
class ThemeLoadSubscription(
    private val presenter: ThemesPresenter2,
    private val disposables: CompositeDisposable,
    private val page: Int,
    private val view: ThemesView
) : () -> Unit {

    override fun invoke() {
        presenter.themeSource.updatedRemoteThemes
            .subscribeOn(presenter.schedulers.io())
            .observeOn(presenter.schedulers.ui())
            .subscribe(
                { themes ->
                    if (themes.isNotEmpty()) {
                        val items = presenter.items
                        // Ids already shown are skipped, so a run that returns themes A and B when
                        // A is already listed only adds B. If nothing new arrives, the list and
                        // view stay untouched.
                        val currentIds = presenter.themeViews.map { it.theme.id }.toSet()
                        val downloadedViews = with(presenter) {
                            // with(presenter) is needed because toThemeViews is a member extension
                            // of the presenter.
                            themes.filterNot { currentIds.contains(it.id) }.toThemeViews()
                        }

                        if (downloadedViews.isNotEmpty()) {
                            presenter.themeViews.addAll(downloadedViews)
                            // Selection events are only hooked while the presenter holds a
                            // composite; the lambda's disposable is that composite.
                            presenter.disposables?.let { disposable ->
                                presenter.themeSource.whenThemeSelected { state ->
                                    val selectedThemeView =
                                        presenter.items.filterIsInstance<ThemeView>()
                                            .find { it.theme.id == state.id }

                                    // An event is handled only when its theme is present in items
                                    // and either no view is selected or the event is for the
                                    // selected one. So another theme's events cannot take over an
                                    // active download.
                                    if (selectedThemeView != null &&
                                        (presenter.selectedView == null || presenter.selectedView?.theme?.id == selectedThemeView.theme.id)
                                    ) {
                                        when (state) {
                                            is ThemeDownloadState.ThemeDownloading -> {
                                                presenter.selectedView = selectedThemeView
                                                selectedThemeView.setState(ThemeState.DownloadingState(state.progress))
                                            }

                                            is ThemeDownloadState.ThemeDownloadError -> {
                                                presenter.selectedView = null
                                                if (presenter.view != null) {
                                                    presenter.errorHandler.showErrorMessage(state.error)
                                                }
                                                selectedThemeView.setState(ThemeState.DownloadedState)
                                            }

                                            is ThemeDownloadState.ThemeDownloadSuccess -> {
                                                presenter.selectedView = null
                                                selectedThemeView.setState(ThemeState.IdleState)

                                                val subscription = presenter.themeSource.observeTheme(state.id)
                                                    .subscribeOn(presenter.schedulers.io())
                                                    .observeOn(presenter.schedulers.ui())
                                                    .subscribe(
                                                        ThemeDownloadListener(selectedThemeView, presenter),
                                                        ShowErrorAdapter(presenter.errorHandler)
                                                    )

                                                // CompositeDisposable.remove also disposes, so the
                                                // earlier theme observation stops before the new one
                                                // is stored and added.
                                                presenter.pendingDisposable?.let { disposable.remove(it) }
                                                presenter.pendingDisposable = subscription
                                                disposable.add(subscription)
                                            }
                                        }
                                    }
                                }
                            }

                            // page 0 means the presenter added no featured header, so one is added
                            // here before the new views.
                            if (page == 0) {
                                items.add(ThemeHeaderItem(R.string.main_app_themes_featured))
                            }

                            items.addAll(downloadedViews)
                            view.setData(items)
                        }
                    }
                },
                {
                    val items = presenter.items
                    if (page == 0) {
                        items.add(ThemeHeaderItem(R.string.main_app_themes_featured))
                    }
                    // Fill the featured section with placeholders up to six entries
                    for (i in 0 until 6 - page) {
                        items.add(ThemePlaceholderView())
                    }
                    view.setData(items)
                    view.showDownloadableThemesFailedError()
                }
            )
            .also { disposables.add(it) }
    }
}
