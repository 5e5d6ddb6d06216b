/*
 * Dagger factory that builds a ThemesButtonPresenter and returns it as a ThemesView. The presenter
 * gets ten dependencies. Nine come from providers the caller passes in. The ThemeListState
 * provider is fixed to GeneratedProvider's shared instance, which makes a new ThemeListStore on
 * each get(). Every dependency except the theme source is resolved inside get(). The ThemesScreen
 * provider is passed on unresolved, so get() never calls it.
 */
package app.factory;

import analytics.AnalyticsBackend;


import app.keyboard.ui2.KeyboardViews;
import app.keyboard.ui2.LifecycleObserverRegistry;

import app.network.NetworkMonitor;

import app.search.ErrorPresenter;

import app.strategy.StrategyProvider;

import app.themes2.ThemeStoreContract;

import app.util.ComponentProvider;

public final class ViewModelFactory implements dagger.internal.Factory<ThemesView> {
    public final javax.inject.Provider<ThemesScreen> themeSourceProvider;
    public final javax.inject.Provider<ThemeStoreContract> themeStoreProvider;
    public final javax.inject.Provider<ComponentProvider> componentProviderProvider;
    public final javax.inject.Provider<ErrorPresenter> errorPresenterProvider;
    public final javax.inject.Provider<NetworkMonitor> networkMonitorProvider;
    public final javax.inject.Provider<StrategyProvider> strategyProviderProvider;
    public final javax.inject.Provider<LifecycleObserverRegistry> lifecycleRegistryProvider;
    public final javax.inject.Provider<KeyboardViews> keyboardViewsProvider;
    public final javax.inject.Provider<ThemeListState> themeListStateProvider;
    public final javax.inject.Provider<AnalyticsBackend> analyticsProvider;

    /**
     * Takes nine providers, not ten: no parameter supplies ThemeListState.
     */
    public ViewModelFactory(javax.inject.Provider themeSourceProvider, javax.inject.Provider themeStoreProvider, javax.inject.Provider componentProviderProvider, javax.inject.Provider errorPresenterProvider, javax.inject.Provider networkMonitorProvider, javax.inject.Provider strategyProviderProvider, javax.inject.Provider lifecycleRegistryProvider, javax.inject.Provider keyboardViewsProvider, javax.inject.Provider analyticsProvider) {
        GeneratedProvider listStateProvider = GeneratedProvider.Holder.INSTANCE;
        this.themeSourceProvider = themeSourceProvider;
        this.themeStoreProvider = themeStoreProvider;
        this.componentProviderProvider = componentProviderProvider;
        this.errorPresenterProvider = errorPresenterProvider;
        this.networkMonitorProvider = networkMonitorProvider;
        this.strategyProviderProvider = strategyProviderProvider;
        this.lifecycleRegistryProvider = lifecycleRegistryProvider;
        this.keyboardViewsProvider = keyboardViewsProvider;
        // The raw double cast assumes a ThemeListStore is a ThemeListState; if not, get() fails
        // with ClassCastException at the themeListState assignment.
        this.themeListStateProvider = (javax.inject.Provider<ThemeListState>) (javax.inject.Provider) listStateProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final ThemesView get() {
        javax.inject.Provider<ThemesScreen> themeSource = this.themeSourceProvider;
        ThemeStoreContract themeStore = this.themeStoreProvider.get();
        ComponentProvider componentProvider = this.componentProviderProvider.get();
        ErrorPresenter errorPresenter = this.errorPresenterProvider.get();
        NetworkMonitor networkMonitor = this.networkMonitorProvider.get();
        StrategyProvider strategyProvider = this.strategyProviderProvider.get();
        LifecycleObserverRegistry lifecycleRegistry = this.lifecycleRegistryProvider.get();
        KeyboardViews keyboardViews = this.keyboardViewsProvider.get();
        ThemeListState themeListState = this.themeListStateProvider.get();
        AnalyticsBackend analytics = this.analyticsProvider.get();
        // Each get() builds a new presenter, and through GeneratedProvider each one also gets its
        // own new ThemeListStore.
        return new ThemesButtonPresenter(themeSource, themeStore, componentProvider, errorPresenter, networkMonitor, strategyProvider, lifecycleRegistry, keyboardViews, themeListState, analytics);
    }
}
