/*
 * Dagger factory whose index chooses between two constructions, each fed by calling get on all
 * three held providers: index 0 builds KeyStyles, and any other value builds AnalyticsTrackerImpl.
 */
package di.providers;

import android.content.Context;

import app.themes2.ThemeStoreContract;

import analytics.AnalyticsBackend;

import tracking.AnalyticsTrackerImpl;

import storage.LocalStorage;

public final class MultiProvider implements dagger.internal.Factory {
    public final int index;
    public final javax.inject.Provider repositoryProvider;
    public final javax.inject.Provider configProvider;
    /**
     * The field names fit index 0 only. In the default branch, contextProvider must supply an
     * AnalyticsBackend, configProvider a LocalStorage, and repositoryProvider the Context.
     */
    public final javax.inject.Provider contextProvider;

    public MultiProvider(javax.inject.Provider contextProvider, javax.inject.Provider configProvider, javax.inject.Provider repositoryProvider, int index) {
        this.index = index;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final Object get() {
        // The fields are copied into locals before the switch; each get builds a new object, and
        // nothing is cached.
        int index = this.index;
        javax.inject.Provider repositoryProvider = this.repositoryProvider;
        javax.inject.Provider configProvider = this.configProvider;
        javax.inject.Provider contextProvider = this.contextProvider;
        switch (index) {
            case 0:
                return new KeyStyles((Context) contextProvider.get(), (ThemeStoreContract) configProvider.get(), (BackgroundStyles) repositoryProvider.get());
            default:
                return new AnalyticsTrackerImpl((AnalyticsBackend) contextProvider.get(), (LocalStorage) configProvider.get(), (Context) repositoryProvider.get());
        }
    }
}
