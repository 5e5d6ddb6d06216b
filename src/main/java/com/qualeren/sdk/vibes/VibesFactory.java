/*
 * Dagger factory that builds a new VibesRepository on every get(), resolving the database holder,
 * Moshi and coroutine dispatcher providers once per build in constructor order. It caches nothing
 * itself, so a single shared repository requires wrapping this factory in a caching provider.
 */
package com.qualeren.sdk.vibes;

import com.qualeren.sdk.internal.framework.database.DatabaseHolder;

import com.squareup.moshi.Moshi;

import kotlinx.coroutines.CoroutineDispatcher;

public final class VibesFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<DatabaseHolder> dbProvider;

    public final javax.inject.Provider<Moshi> moshiProvider;

    public final javax.inject.Provider<CoroutineDispatcher> sourceProvider;

    public VibesFactory(javax.inject.Provider<DatabaseHolder> dbProvider,
            javax.inject.Provider<Moshi> moshiProvider, javax.inject.Provider<CoroutineDispatcher> sourceProvider) {
        this.dbProvider = dbProvider;
        this.moshiProvider = moshiProvider;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public VibesRepository get() {
        return new VibesRepository(dbProvider.get(), moshiProvider.get(), sourceProvider.get());
    }
}
