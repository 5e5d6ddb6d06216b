/*
 * Drives the single-wallpaper screen for wallpaperUrl. wallpaperUrl must be assigned before the
 * first view attaches, because it is lateinit and read there. On first attach an offline device
 * gets a full-screen error. Otherwise the thumbnail is shown and the set button is enabled
 * according to WallpaperManager. Each attached view gets its own connectivity subscription,
 * created in attachView and disposed in detachView.
 */
package com.calsara.keyboard.features.mainApp.themes.wallpapers.wallpaper

import android.app.WallpaperManager
import android.content.Context
import android.os.Build
import app.search.ErrorPresenter
import home.EventHandlerPredicate
import home.ListResultMapper
import app.network.NetworkMonitor
import app.util.ComponentProvider
import app.wallpaper.view.ErrorMessageForwarder
import app.wallpaper.view.WallpaperStateHandler
import app.wallpaper.view.WallpaperView
import io.reactivex.internal.observers.LambdaObserver

class WallpaperPresenter(
    context: Context,
    private val networkObserver: NetworkMonitor,
    private val errorPresenter: ErrorPresenter,
    private val schedulers: ComponentProvider,
) : WallpaperContract.Presenter() {

    private val wallpaperManager = WallpaperManager.getInstance(context)
    private lateinit var disposable: LambdaObserver<*>

    override fun showWallpaper() {
        viewState.showWallpaperPreview(wallpaperUrl)
    }

    fun updateWallpaperAvailability() {
        viewState.showThumbnail(wallpaperUrl)
        viewState.setButtonEnabled(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                wallpaperManager.isSetWallpaperAllowed &&
                    wallpaperManager.isWallpaperSupported
            } else {
                wallpaperManager.isWallpaperSupported
            }
        )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        if (!networkObserver.isConnected()) {
            viewState.apply {
                showFullScreenError()
            }
        } else {
            updateWallpaperAvailability()
        }
    }

    override fun attachView(view: WallpaperView?) {
        super.attachView(view)
        val connectivity = networkObserver
            .observeConnectivity()
            .observeOn(schedulers.getComponent())
        // Emissions go to an EventHandlerPredicate around WallpaperStateHandler(this), and errors
        // go to a ListResultMapper around ErrorMessageForwarder. Completion and onSubscribe are
        // no-ops. The observer is also the Disposable kept for detachView.
        val observer = LambdaObserver(
            EventHandlerPredicate(2, WallpaperStateHandler(this)),
            ListResultMapper(2, ErrorMessageForwarder(errorPresenter)),
            io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer(),
        )
        connectivity.subscribe(observer)
        disposable = observer
    }

    override fun detachView(view: WallpaperView?) {
        super.detachView(view)
        // Needs attachView to have run first, since disposable is lateinit. Disposing ends this
        // view's subscription, so its callbacks stop reaching the presenter.
        io.reactivex.internal.disposables.DisposableHelper.dispose(disposable)
    }
}
