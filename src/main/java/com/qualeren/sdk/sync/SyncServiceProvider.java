/*
 * Shared factory for three unrelated bindings, chosen by the variant given at construction: 0
 * builds a SyncScheduler, 1 a MochaWalletSdk, and any other value a TopicModel. In every case the
 * first, second and third providers fill the first, second and third constructor arguments. It
 * caches nothing; SyncComponent wraps its variant-0 instance in DoubleCheck, so one scheduler is
 * shared per component.
 */
package com.qualeren.sdk.sync;

import analytics.AnalyticsTracker;

import com.qualeren.sdk.internal.framework.workers.WorkManagerHolder;
import com.qualeren.sdk.wallet.MochaWalletSdk;
import com.qualeren.sdk.wallet.internal.AuthorizedApiClient;
import com.qualeren.sdk.wallet.internal.WalletApi;
import com.squareup.moshi.Moshi;

import app.repository.TopicModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import storage.LocalStorage;

import time.TimeProvider;

public final class SyncServiceProvider implements Factory {
  public final int variant;
  public final Provider firstProvider;
  public final Provider secondProvider;
  public final Provider thirdProvider;

  /**
   * The int comes last and sets variant. The providers must yield the types that variant casts to,
   * or get() fails with ClassCastException.
   */
  public SyncServiceProvider(
      Provider provider, Provider provider2, Provider provider3, int i) {
    this.variant = i;
    this.firstProvider = provider;
    this.secondProvider = provider2;
    this.thirdProvider = provider3;
  }

  @Override
  public final Object get() {
    int i = this.variant;
    Provider provider = this.thirdProvider;
    Provider provider2 = this.secondProvider;
    Provider provider3 = this.firstProvider;
    switch (i) {
      // SyncComponent uses this case with the logger, WorkManager holder and
      // SyncDependenciesFactory providers.
      case 0:
        SyncLogger syncLogger = (SyncLogger) provider3.get();
        WorkManagerHolder workManagerHolder = (WorkManagerHolder) provider2.get();
        SyncDependencies syncDependencies = (SyncDependencies) provider.get();
        return new SyncScheduler(syncLogger, workManagerHolder, syncDependencies);
      case 1:
        Moshi moshi = (Moshi) provider3.get();
        WalletApi walletApi = (WalletApi) provider2.get();
        AuthorizedApiClient authorizedApiClient = (AuthorizedApiClient) provider.get();
        return new MochaWalletSdk(moshi, walletApi, authorizedApiClient);
      default:
        LocalStorage localStorage = (LocalStorage) provider3.get();
        TimeProvider timeProvider = (TimeProvider) provider2.get();
        AnalyticsTracker analyticsTracker = (AnalyticsTracker) provider.get();
        return new TopicModel(localStorage, timeProvider, analyticsTracker);
    }
  }
}
