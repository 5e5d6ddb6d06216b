package com.qualeren.keyboard.miviLor.internal;

import hubdata.SocialHubCache;

import app.mivilor.MiviLorDependencies;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Raw type, so get() yields Object. Each call builds new MiviLorDependencies from the current
 * config and cache.
 */
public final class MiviLorRepositoryFactory implements Factory {
  public final Provider<MiviLorApiClient.ApiConfig> miviLorApiClientProvider;

  public final Provider<SocialHubCache> dataSourceProvider;

  public MiviLorRepositoryFactory(
      Provider<MiviLorApiClient.ApiConfig> miviLorApiClientProvider,
      Provider<SocialHubCache> dataSourceProvider) {
    this.miviLorApiClientProvider = miviLorApiClientProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public final Object get() {
    return new MiviLorDependencies(miviLorApiClientProvider.get(), dataSourceProvider.get());
  }
}
