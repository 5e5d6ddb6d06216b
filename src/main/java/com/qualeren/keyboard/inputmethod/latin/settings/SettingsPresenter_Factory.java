/*
 * Dagger factory: each get() call constructs a new SettingsPresenter from the four providers held
 * in its final fields. Only the error presenter and the analytics backend are fetched at that
 * moment and cast to their types.
 */
package com.qualeren.keyboard.inputmethod.latin.settings;

import analytics.AnalyticsBackend;
import app.search.ErrorPresenter;

/**
 * Creates the keyboard settings screen's [SettingsPresenter]; the view and model providers are
 * passed on unresolved.
 */
public final class SettingsPresenter_Factory implements dagger.internal.Factory<SettingsPresenter> {
    public final javax.inject.Provider viewProvider;
    public final javax.inject.Provider errorPresenterProvider;
    public final javax.inject.Provider analyticsProvider;
    public final javax.inject.Provider modelProvider;

    public SettingsPresenter_Factory(javax.inject.Provider viewProvider, javax.inject.Provider errorPresenterProvider, javax.inject.Provider analyticsProvider, javax.inject.Provider modelProvider) {
        this.viewProvider = viewProvider;
        this.errorPresenterProvider = errorPresenterProvider;
        this.analyticsProvider = analyticsProvider;
        this.modelProvider = modelProvider;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final SettingsPresenter get() {
        // The casts are unchecked because the providers are raw. A provider that yields another
        // type fails here with ClassCastException, not when the factory is built.
        return new SettingsPresenter(viewProvider, (ErrorPresenter) errorPresenterProvider.get(),
                (AnalyticsBackend) analyticsProvider.get(), modelProvider);
    }
}
