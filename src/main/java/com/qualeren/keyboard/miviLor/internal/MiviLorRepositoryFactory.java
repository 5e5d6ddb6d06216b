package com.qualeren.keyboard.miviLor.internal;

import hubdata.SocialHubCache;

import app.mivilor.MiviLorDependencies;

import ml.a_2;

import ok.c_2;

/**
 * Raw type, so get() yields Object. Each call builds new MiviLorDependencies from the current
 * config and cache.
 */
public final class MiviLorRepositoryFactory implements c_2 {
  public final a_2<MiviLorApiClient.ApiConfig> miviLorApiClientProvider;

  public final a_2<SocialHubCache> dataSourceProvider;

  public MiviLorRepositoryFactory(
      a_2<MiviLorApiClient.ApiConfig> miviLorApiClientProvider,
      a_2<SocialHubCache> dataSourceProvider) {
    this.miviLorApiClientProvider = miviLorApiClientProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public final Object get() {
    return new MiviLorDependencies(miviLorApiClientProvider.get(), dataSourceProvider.get());
  }
}
