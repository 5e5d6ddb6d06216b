/*
 * Dagger factory that builds a new HomePresenter from eight providers on each get() call. Five
 * providers are passed to the constructor. The other three are fixed singletons: a strategy
 * provider factory, ViewStateFactory (which gives a fresh HomeScreenConfig on each call) and an
 * analytics backend provider.
 */
package home;

import analytics.AnalyticsBackend;
import app.bootstrap.AnalyticsProvider;
import bootstrap.StrategyProviderFactory;
import com.calsara.keyboard.features.mainApp.home.HomePresenter;
import dagger.internal.Factory;
import app.home.Repository;
import app.network.NetworkMonitor;
import app.search.ErrorPresenter;
import app.strategy.StrategyProvider;
import app.util.ComponentProvider;
import app.util.RelativeDateFormatter;

public final class HomePresenterProvider implements Factory {
    public final javax.inject.Provider<HomeScreenConfig> commandsProvider;
    public final javax.inject.Provider<AnalyticsBackend> configProvider;
    public final javax.inject.Provider<ErrorPresenter> interactorProvider;
    public final javax.inject.Provider<Repository> resourcesProvider;
    public final javax.inject.Provider<RelativeDateFormatter> routerProvider;
    public final javax.inject.Provider<ComponentProvider> settingsProvider;
    public final javax.inject.Provider<StrategyProvider> stateProvider;
    public final javax.inject.Provider<NetworkMonitor> storeProvider;

    /**
     * Argument order matters: provider through provider5 must yield ErrorPresenter,
     * RelativeDateFormatter, ComponentProvider, NetworkMonitor and Repository, in that order. The
     * parameters are raw Provider types, so a wrong order still compiles and only fails in get()
     * with ClassCastException.
     */
    public HomePresenterProvider(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4, javax.inject.Provider provider5) {
        StrategyProviderFactory strategyProviderFactory = StrategyProviderFactory.InstanceHolder.INSTANCE;
        ViewStateFactory viewStateFactory = ViewStateFactory.InstanceHolder.INSTANCE;
        AnalyticsProvider analyticsBackendFactory = AnalyticsProvider.Holder.INSTANCE;
        this.interactorProvider = provider;
        this.routerProvider = provider2;
        this.settingsProvider = provider3;
        this.storeProvider = provider4;
        this.resourcesProvider = provider5;
        this.stateProvider = strategyProviderFactory;
        this.commandsProvider = viewStateFactory;
        this.configProvider = analyticsBackendFactory;
    }

    @Override
    public final Object get() {
        // Arguments reach HomePresenter in the order interactor, router, settings, store,
        // resources, state, commands, config, and every provider is queried again on each call.
        return new HomePresenter(this.interactorProvider.get(), this.routerProvider.get(), this.settingsProvider.get(), this.storeProvider.get(), this.resourcesProvider.get(), this.stateProvider.get(), this.commandsProvider.get(), this.configProvider.get());
    }
}
