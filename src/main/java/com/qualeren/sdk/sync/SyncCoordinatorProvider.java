/*
 * Builds a SyncRepository from eight providers. get() resolves each one, in the order the
 * repository's constructor takes them, and passes the results straight through. It keeps no
 * instance itself, so each call builds a new repository unless the caller wraps this factory in a
 * caching provider, as SyncComponent does with DoubleCheck.
 */
package com.qualeren.sdk.sync;

import com.qualeren.sdk.internal.framework.data.LocaleDetector;
import com.qualeren.sdk.internal.framework.data.SdkPreferences;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncCoordinatorProvider implements Factory {
  /**
   * Field names do not follow the types they hold: storageProvider yields a LocaleDetector,
   * queueProvider a DatabaseProxyHolder and syncDaoProvider a SyncWorkScheduler. Match arguments
   * by type when wiring.
   */
  public final Provider<SyncStatusMonitor> cacheProvider;
  public final Provider<SdkPreferences> dataProvider;
  public final Provider<DatabaseHolder> databaseProvider;
  public final Provider<SyncScheduler> engineProvider;
  public final Provider<DatabaseProxyHolder> queueProvider;
  public final Provider<LocaleDetector> storageProvider;
  public final Provider<SyncLogger> taskProvider;
  public final Provider<SyncWorkScheduler> syncDaoProvider;

  public SyncCoordinatorProvider(
      Provider<SdkPreferences> dataProvider, Provider<DatabaseHolder> databaseProvider, Provider<LocaleDetector> storageProvider, Provider<SyncLogger> taskProvider, Provider<SyncScheduler> engineProvider, Provider<DatabaseProxyHolder> queueProvider, Provider<SyncWorkScheduler> syncDaoProvider, Provider<SyncStatusMonitor> cacheProvider) {
    this.dataProvider = dataProvider;
    this.databaseProvider = databaseProvider;
    this.storageProvider = storageProvider;
    this.taskProvider = taskProvider;
    this.engineProvider = engineProvider;
    this.queueProvider = queueProvider;
    this.syncDaoProvider = syncDaoProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public final Object get() {
    // Every dependency is fetched on each call, so a provider that is not cached hands a fresh
    // object to each repository built.
    SdkPreferences sdkPreferences = this.dataProvider.get();
    DatabaseHolder databaseHolder = this.databaseProvider.get();
    LocaleDetector localeDetector = this.storageProvider.get();
    SyncLogger syncLogger = this.taskProvider.get();
    SyncScheduler syncScheduler = this.engineProvider.get();
    DatabaseProxyHolder databaseProxyHolder = this.queueProvider.get();
    SyncWorkScheduler syncWorkScheduler = this.syncDaoProvider.get();
    SyncStatusMonitor syncStatusMonitor = this.cacheProvider.get();
    return new SyncRepository(
        sdkPreferences,
        databaseHolder,
        localeDetector,
        syncLogger,
        syncScheduler,
        databaseProxyHolder,
        syncWorkScheduler,
        syncStatusMonitor);
  }
}
