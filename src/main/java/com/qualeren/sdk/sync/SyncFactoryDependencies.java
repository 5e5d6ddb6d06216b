/*
 * Holds, without resolving them, the five providers SyncHostFactory needs to build a sync table
 * worker: context, preferences, both sync APIs and the client config. Keeping providers rather
 * than values defers each lookup to worker creation, so every worker gets whatever those providers
 * return at that moment.
 */
package com.qualeren.sdk.sync;

import android.content.Context;

import com.qualeren.sdk.internal.framework.data.ClientConfigProvider;
import com.qualeren.sdk.internal.framework.data.SdkPreferences;
import com.qualeren.sdk.sync.api.QuickLinkApi;
import com.qualeren.sdk.sync.api.SyncDataApi;

import javax.inject.Provider;

public final class SyncFactoryDependencies {
  public final Provider<Context> contextProvider;
  public final Provider<SdkPreferences> dataProvider;
  public final Provider<ClientConfigProvider> dataStoreProvider;
  /**
   * Holds the QuickLinkApi, while syncBulkApiProvider holds the SyncDataApi; SyncComponent's own
   * syncApiProvider holds the SyncDataApi instead.
   */
  public final Provider<QuickLinkApi> syncApiProvider;
  public final Provider<SyncDataApi> syncBulkApiProvider;

  public SyncFactoryDependencies(
      Provider<Context> contextProvider, Provider<SdkPreferences> dataProvider, Provider<QuickLinkApi> syncApiProvider, Provider<SyncDataApi> syncBulkApiProvider, Provider<ClientConfigProvider> dataStoreProvider) {
    this.contextProvider = contextProvider;
    this.dataProvider = dataProvider;
    this.syncApiProvider = syncApiProvider;
    this.syncBulkApiProvider = syncBulkApiProvider;
    this.dataStoreProvider = dataStoreProvider;
  }
}
