package di.providers;

import android.content.Context;

import app.themes2.ThemeStoreContract;

import analytics.AnalyticsBackend;

import tracking.AnalyticsTrackerImpl;

import storage.LocalStorage;

/**
 * index 0 builds ChatItem, and every other index builds AnalyticsTrackerImpl. Both build a new
 * instance on each get().
 */
public final class MultiProvider implements ok.c_2 {
    public final int index;
    public final ml.a_2 repositoryProvider;
    public final ml.a_2 configProvider;
    public final ml.a_2 contextProvider;

    public MultiProvider(ml.a_2 contextProvider, ml.a_2 configProvider, ml.a_2 repositoryProvider, int index) {
        this.index = index;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final Object get() {
        int index = this.index;
        ml.a_2 repositoryProvider = this.repositoryProvider;
        ml.a_2 configProvider = this.configProvider;
        ml.a_2 contextProvider = this.contextProvider;
        switch (index) {
            case 0:
                return new ChatItem((Context) contextProvider.get(), (ThemeStoreContract) configProvider.get(), (HomeScreenConfig) repositoryProvider.get());
            default:
                // In this branch the field names don't match the types: contextProvider must
                // supply an AnalyticsBackend, configProvider a LocalStorage, and
                // repositoryProvider the Context.
                return new AnalyticsTrackerImpl((AnalyticsBackend) contextProvider.get(), (LocalStorage) configProvider.get(), (Context) repositoryProvider.get());
        }
    }
}
