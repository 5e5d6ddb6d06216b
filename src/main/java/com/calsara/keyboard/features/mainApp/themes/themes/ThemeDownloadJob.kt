package com.calsara.keyboard.features.mainApp.themes.themes

import app.themes.observeTheme
import com.calsara.keyboard.features.mainApp.themes.themes.ThemeView.ThemeState
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * Runs the download a tap on a theme started (the store's createDownloadJob: progress, then the
 * import). The tile shows the progress; a failure, a bad checksum among them, shows the download
 * error and leaves the theme to download again; an imported theme opens in the picker
 * (ThemeDownloadListener), as after a queued download.
 */
internal fun ThemesPresenter2.runDownloadJob(themeView: ThemeView, job: Observable<*>): Disposable =
    job.subscribeOn(schedulers.io())
        .observeOn(schedulers.ui())
        .subscribe(
            { progress -> themeView.setState(ThemeState.DownloadingState((progress as Number).toFloat())) },
            { error ->
                selectedView = null
                themeView.setState(ThemeState.DownloadedState)
                errorHandler.showErrorMessage(error)
            },
            {
                selectedView = null
                themeView.setState(ThemeState.IdleState)
                val opening = themeSource.observeTheme(themeView.theme.id)
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.ui())
                    .subscribe(ThemeDownloadListener(themeView, this), ShowErrorAdapter(errorHandler))
                disposables?.add(opening)
            },
        )
