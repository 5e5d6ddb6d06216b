package com.qualeren.keyboard.miviLor.internal;

import app.mivilor.MiviLorDependencies;
import hubdata.SocialHubCache;

/**
 * Creates the social hub repository's [MiviLorDependencies] (API config and feed cache) from its
 * providers, in constructor order.
 */
public final class MiviLorRepoFactoryProvider implements dagger.internal.Factory<MiviLorDependencies> {
    public final javax.inject.Provider apiConfigProvider;
    public final javax.inject.Provider cacheProvider;

    public MiviLorRepoFactoryProvider(javax.inject.Provider apiConfigProvider, javax.inject.Provider cacheProvider) {
        this.apiConfigProvider = apiConfigProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public final MiviLorDependencies get() {
        return new MiviLorDependencies((MiviLorApiClient.ApiConfig) apiConfigProvider.get(),
                (SocialHubCache) cacheProvider.get());
    }
}
