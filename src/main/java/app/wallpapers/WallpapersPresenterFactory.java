/*
 * Builds a new WallpapersPresenter on each get() by pulling one value from each of four providers,
 * in constructor-argument order, and casting it to the presenter's parameter type. The injector
 * supplies three providers, and the strategy one is fixed. A provider that yields another type
 * fails with ClassCastException at get(), not at construction.
 */
package app.wallpapers;

import app.search.ErrorPresenter;
import app.strategy.StrategyProvider;
import app.util.ComponentProvider;
import bootstrap.StrategyProviderFactory;
import com.calsara.keyboard.features.mainApp.themes.wallpapers.wallpapers.WallpapersPresenter;

/**
 * Creates the wallpapers screen's [WallpapersPresenter] from its providers; the sync status context
 * is always the app component's. Each call builds a new presenter.
 */
public final class WallpapersPresenterFactory implements dagger.internal.Factory<WallpapersPresenter> {
    public final javax.inject.Provider schedulersProvider;
    public final javax.inject.Provider networkObserverProvider;
    public final javax.inject.Provider errorPresenterProvider;
    public final javax.inject.Provider strategyProvider;

    public WallpapersPresenterFactory(javax.inject.Provider schedulersProvider, javax.inject.Provider networkObserverProvider, javax.inject.Provider errorPresenterProvider) {
        this.schedulersProvider = schedulersProvider;
        this.networkObserverProvider = networkObserverProvider;
        this.errorPresenterProvider = errorPresenterProvider;
        // This is the shared instance, not a parameter. It reads
        // AppComponent.Holder.privateInstance only inside get(), so construction works before the
        // component is set, but get() throws until it is.
        this.strategyProvider = StrategyProviderFactory.InstanceHolder.INSTANCE;
    }

    @Override
    public final WallpapersPresenter get() {
        return new WallpapersPresenter((ComponentProvider) schedulersProvider.get(),
                (app.network.NetworkStatusMonitor) networkObserverProvider.get(),
                (ErrorPresenter) errorPresenterProvider.get(), (StrategyProvider) strategyProvider.get());
    }
}
