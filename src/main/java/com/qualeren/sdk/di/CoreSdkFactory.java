/*
 * Builds the core dependency chain. A database holder and Moshi are wrapped as fixed-value
 * factories, and the IO dispatcher comes from the SdkProvider singleton. These three feed a
 * VibesFactory whose repository is cached. vibesHandle is an IndexedProvider given that cached
 * repository and is itself cached, so every vibesHandle.get() returns the same object built on one
 * shared repository.
 */
package com.qualeren.sdk.di;

import di.providers.IndexedProvider;

import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.vibes.VibesFactory;
import com.qualeren.sdk.vibes.VibesRepository;

import javax.inject.Provider;

import com.squareup.moshi.Moshi;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoreSdkFactory implements DiComponent {

  public InstanceFactory databaseProvider;
  public InstanceFactory moshiProvider;
  public Provider<CoroutineDispatcher> configProvider;
  public Provider<VibesRepository> vibesProvider;
  public Provider<VibesModule> vibesHandle;


  public CoreSdkFactory(DatabaseHolder databaseProviderValue, Moshi moshiProviderValue) {

    this.databaseProvider = (InstanceFactory) InstanceFactory.create(databaseProviderValue);
    this.moshiProvider = (InstanceFactory) InstanceFactory.create(moshiProviderValue);
    // SdkProvider looks the dispatcher up in the global container on each of its own calls, but
    // DoubleCheck calls it only once and keeps that first dispatcher afterwards.
    this.configProvider = DoubleCheck.provider(SdkProvider.SingletonHolder.INSTANCE);
    InstanceFactory databaseProviderLocal = databaseProvider;
    InstanceFactory moshiProviderLocal = moshiProvider;
    Provider configProviderLocal = configProvider;
    this.vibesProvider = DoubleCheck.provider(
    new VibesFactory(databaseProviderLocal, moshiProviderLocal, configProviderLocal));
    Provider vibesProviderLocal = vibesProvider;
    this.vibesHandle = DoubleCheck.provider(
    new IndexedProvider(vibesProviderLocal, 3));

  }
}
