/*
 * Turns a SyncTable into a new SyncTableWorker. Each createWorker call resolves all five providers
 * held in SyncFactoryDependencies at that moment and passes them, after the table, to the worker's
 * constructor. SyncComponent registers one instance of this factory, so every task's
 * syncHelperFactory shares it.
 */
package com.qualeren.sdk.sync.di;

import android.content.Context;

import com.google.android.gms.internal.ads.SyncTableWorker;
import com.qualeren.sdk.internal.framework.data.ClientConfigProvider;
import com.qualeren.sdk.internal.framework.data.SdkPreferences;
import com.qualeren.sdk.internal.framework.data.SyncTable;
import com.qualeren.sdk.sync.SyncFactoryDependencies;
import com.qualeren.sdk.sync.api.QuickLinkApi;
import com.qualeren.sdk.sync.api.SyncDataApi;

public final class SyncHostFactory implements SyncWorkerFactory {
  public final SyncFactoryDependencies syncDependencies;

  public SyncHostFactory(SyncFactoryDependencies syncFactoryDependencies) {
    this.syncDependencies = syncFactoryDependencies;
  }

  @Override
  public final SyncTableWorker createWorker(SyncTable payload) {
    SyncFactoryDependencies deps = this.syncDependencies;
    Context context = deps.contextProvider.get();
    SdkPreferences config = deps.dataProvider.get();
    // Named syncApiProvider but yields the QuickLinkApi; the SyncDataApi comes from
    // syncBulkApiProvider on the next line.
    QuickLinkApi quickLinkApi = deps.syncApiProvider.get();
    SyncDataApi bulkApi = deps.syncBulkApiProvider.get();
    ClientConfigProvider dataStore = deps.dataStoreProvider.get();
    return new SyncTableWorker(
        payload,
        context,
        config,
        quickLinkApi,
        bulkApi,
        dataStore);
  }
}
