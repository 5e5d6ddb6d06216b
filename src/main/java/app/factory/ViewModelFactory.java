package app.factory;

import analytics.AnalyticsBackend;

import app.di.providers.NetworkMonitorFactory;
import app.di.providers.StrategyProviderFactory;

import app.keyboard.ui2.KeyboardViews;
import app.keyboard.ui2.LifecycleObserverRegistry;

import app.network.NetworkMonitor;

import app.search.ErrorPresenter;
import app.search.ErrorPresenterFactory;

import app.strategy.StrategyProvider;

import app.themes2.ThemeStoreContract;

import app.util.ComponentProvider;

/**
 * Builds a new ThemesButtonPresenter on each get from ten dependencies.
 */
public final class ViewModelFactory implements ok.c_2 {
    public final ml.a_2<ThemeSource> themeSourceProvider;
    public final ml.a_2<ThemeStoreContract> themeStoreProvider;
    public final ml.a_2<ComponentProvider> componentProviderProvider;
    public final ml.a_2<ErrorPresenter> errorPresenterProvider;
    public final ml.a_2<NetworkMonitor> networkMonitorProvider;
    public final ml.a_2<StrategyProvider> strategyProviderProvider;
    public final ml.a_2<LifecycleObserverRegistry> lifecycleRegistryProvider;
    public final ml.a_2<KeyboardViews> keyboardViewsProvider;
    public final ml.a_2<ThemeListState> themeListStateProvider;
    public final ml.a_2<AnalyticsBackend> analyticsProvider;

    public ViewModelFactory(ml.a_2 themeSourceProvider, ml.a_2 themeStoreProvider, ml.a_2 componentProviderProvider, ErrorPresenterFactory errorPresenterProvider, NetworkMonitorFactory networkMonitorProvider, StrategyProviderFactory strategyProviderProvider, ml.a_2 lifecycleRegistryProvider, ml.a_2 keyboardViewsProvider, ml.a_2 analyticsProvider) {
        // The list state always comes from the shared GeneratedProvider, not from a parameter.
        // That is why the constructor takes nine providers for ten fields.
        GeneratedProvider listStateProvider = GeneratedProvider.Holder.INSTANCE;
        this.themeSourceProvider = themeSourceProvider;
        this.themeStoreProvider = themeStoreProvider;
        this.componentProviderProvider = componentProviderProvider;
        this.errorPresenterProvider = errorPresenterProvider;
        this.networkMonitorProvider = networkMonitorProvider;
        this.strategyProviderProvider = strategyProviderProvider;
        this.lifecycleRegistryProvider = lifecycleRegistryProvider;
        this.keyboardViewsProvider = keyboardViewsProvider;
        // The raw-type double cast is needed because GeneratedProvider is not generic. get then
        // needs the ThemeListStore it returns to be a ThemeListState.
        this.themeListStateProvider = (ml.a_2<ThemeListState>) (ml.a_2) listStateProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final Object get() {
        // The theme source is passed on as the provider itself, not resolved here, so the
        // presenter decides when to call get.
        ml.a_2<ThemeSource> themeSource = this.themeSourceProvider;
        // All other providers are resolved on every call, in field order, before the presenter is
        // built.
        ThemeStoreContract themeStore = this.themeStoreProvider.get();
        ComponentProvider componentProvider = this.componentProviderProvider.get();
        ErrorPresenter errorPresenter = this.errorPresenterProvider.get();
        NetworkMonitor networkMonitor = this.networkMonitorProvider.get();
        StrategyProvider strategyProvider = this.strategyProviderProvider.get();
        LifecycleObserverRegistry lifecycleRegistry = this.lifecycleRegistryProvider.get();
        KeyboardViews keyboardViews = this.keyboardViewsProvider.get();
        // GeneratedProvider creates a fresh ThemeListStore here, so two presenters never share
        // list state.
        ThemeListState themeListState = this.themeListStateProvider.get();
        AnalyticsBackend analytics = this.analyticsProvider.get();
        return new ThemesButtonPresenter(themeSource, themeStore, componentProvider, errorPresenter, networkMonitor, strategyProvider, lifecycleRegistry, keyboardViews, themeListState, analytics);
    }
}
