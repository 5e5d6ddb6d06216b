/*
 * Dagger factory that keeps four raw providers and turns them into one FilterParams per get;
 * nothing is pulled from a provider until get runs.
 */
package app.mivilor;

import android.content.Context;

import di.providers.ActiveItemStyles;

/**
 * Creates the filter row's [FilterAdapter.FilterParams] from its providers, in constructor order;
 * each call builds new ones.
 */
public final class FilterParamsFactory implements dagger.internal.Factory<FilterAdapter.FilterParams> {
    public final javax.inject.Provider abcBarStylesProvider;
    public final javax.inject.Provider stylesProvider;
    public final javax.inject.Provider contextProvider;
    public final javax.inject.Provider bindingComponentProvider;

    /**
     * Nothing is checked here, so a null provider only fails, with a NullPointerException, when
     * get is called.
     */
    public FilterParamsFactory(javax.inject.Provider abcBarStylesProvider, javax.inject.Provider stylesProvider, javax.inject.Provider contextProvider, javax.inject.Provider bindingComponentProvider) {
        this.abcBarStylesProvider = abcBarStylesProvider;
        this.stylesProvider = stylesProvider;
        this.contextProvider = contextProvider;
        this.bindingComponentProvider = bindingComponentProvider;
    }

    @Override
    public final FilterAdapter.FilterParams get() {
        // The providers are raw, so a provider yielding the wrong type surfaces as a
        // ClassCastException here rather than at construction.
        return new FilterAdapter.FilterParams((ActiveItemStyles) abcBarStylesProvider.get(),
                (MiviLorStyles) stylesProvider.get(), (Context) contextProvider.get(),
                (FilterAdapter.FilterBindingComponent) bindingComponentProvider.get());
    }
}
