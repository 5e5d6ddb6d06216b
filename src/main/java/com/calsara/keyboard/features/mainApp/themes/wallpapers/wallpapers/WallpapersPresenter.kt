/*
 * Runs the wallpaper grid. On first attach it loads wallpapers when online and otherwise shows
 * loading. It then keeps one connectivity subscription and one listener on secondStrategy that
 * reruns loadWallpapers. Both last for the presenter's whole lifetime rather than per view, and
 * both are released together in onDestroy.
 */
package com.calsara.keyboard.features.mainApp.themes.wallpapers.wallpapers

import app.search.ErrorPresenter
import kotlinx.coroutines.launch
import moxy.presenterScope
import app.network.NetworkStatusMonitor
import home.ListResultMapper as AdProvider
import app.strategy.StrategyProvider
import app.util.ComponentProvider
import app.wallpapers.ErrorMessageHandler
import app.wallpapers.LoadWallpapersCoroutine
import app.wallpapers.PresenterStateObserver
import home.EventHandlerPredicate as StateEventPredicate
import app.wallpapers.Wallpaper
import io.reactivex.internal.observers.LambdaObserver

class WallpapersPresenter(
    private val schedulers: ComponentProvider,
    private val networkObserver: NetworkStatusMonitor,
    private val errorPresenter: ErrorPresenter,
    private val vibesSyncStatusContent: StrategyProvider
) : WallpapersContract.Presenter() {

    private val subscriptions = io.reactivex.disposables.CompositeDisposable()
    internal var currentPage = 1

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        if (networkObserver.isConnected()) {
            loadWallpapers()
        } else {
            viewState.showLoading()
        }
        val connectivity = networkObserver.observeConnectivity()
            .observeOn(schedulers.getComponent())
        // Connectivity emissions go to a StateEventPredicate around PresenterStateObserver(this),
        // and errors go to an AdProvider around ErrorMessageHandler. The observer is added to
        // subscriptions so that onDestroy disposes it.
        val observer = LambdaObserver(
            StateEventPredicate(0, PresenterStateObserver(this)),
            AdProvider(3, ErrorMessageHandler(errorPresenter)),
            io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()
        )
        connectivity.subscribe(observer)
        subscriptions.add(observer)
        // A function reference, so the same listener can be removed again in onDestroy
        vibesSyncStatusContent.secondStrategy.addListener(::loadWallpapers)
    }

    override fun onDestroy() {
        super.onDestroy()
        subscriptions.dispose()
        // The listener is removed after disposing, so a strategy change can no longer launch loads
        // for a destroyed presenter.
        vibesSyncStatusContent.secondStrategy.removeListener(::loadWallpapers)
    }

    override fun renderWallpaper(wallpaper: Wallpaper) {
        viewState.openWallpaper(wallpaper)
    }

    /**
     * Runs in Moxy's presenterScope, which is cancelled when the presenter is destroyed, and
     * returns the launched Job.
     */
    fun loadWallpapers() = presenterScope.launch {
        LoadWallpapersCoroutine(this@WallpapersPresenter)
    }
}
