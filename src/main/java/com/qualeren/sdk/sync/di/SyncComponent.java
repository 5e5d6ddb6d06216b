/*
 * Builds the sync subsystem's dependency graph once in its constructor, then hands objects to
 * workers and sync tasks through field-injection methods. Ready objects passed in are wrapped as
 * constant InstanceFactory providers. Derived services are built by factories wired to those
 * providers and wrapped in DoubleCheck, so each is created on its first get() and shared
 * afterwards. The constructor must create each provider before any factory that takes it, because
 * factories keep the provider references they are given. The inject methods read those providers,
 * so the tasks and workers of one component share the same cached logger, API clients and sync
 * factory.
 */
package com.qualeren.sdk.sync.di;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.qualeren.sdk.QuickLink;
import com.qualeren.sdk.internal.di.module.ServiceProvider;
import com.qualeren.sdk.internal.framework.api.BaseUrls;
import com.qualeren.sdk.internal.framework.data.ClientConfigProvider;
import com.qualeren.sdk.internal.framework.data.StateHolder;
import com.qualeren.sdk.internal.framework.data.LocaleDetector;
import com.qualeren.sdk.internal.framework.data.SdkPreferences;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.internal.framework.workers.WorkManagerHolder;
import com.qualeren.sdk.sync.SyncStatusMonitor;
import com.qualeren.sdk.sync.DatabaseProxyHolder;
import com.qualeren.sdk.sync.SyncScheduler;
import com.qualeren.sdk.sync.SyncServiceProvider;
import com.qualeren.sdk.sync.SyncFactory;
import com.qualeren.sdk.sync.SyncFactoryDependencies;
import com.qualeren.sdk.sync.SyncFlags;
import com.qualeren.sdk.sync.SyncStoreProvider;
import com.qualeren.sdk.sync.SyncLogger;
import com.qualeren.sdk.sync.SyncTaskProvider;
import com.qualeren.sdk.sync.SyncRepository;
import com.qualeren.sdk.sync.SyncCoordinatorProvider;
import com.qualeren.sdk.sync.SyncWorkScheduler;
import com.qualeren.sdk.sync.SyncWorker;
import com.qualeren.sdk.sync.SyncRefreshWorker;
import com.qualeren.sdk.sync.AdvertSync;
import com.qualeren.sdk.sync.KeyboardThemesSync;
import com.qualeren.sdk.sync.ProductKeywordsSync;
import com.qualeren.sdk.sync.ProductsSync;
import com.qualeren.sdk.sync.QuickLinksSync;
import com.qualeren.sdk.sync.SyncTask2;
import com.qualeren.sdk.internal.framework.links.MochaLinkFactory;
import com.qualeren.sdk.sync.api.QuickLinkApi;
import com.qualeren.sdk.sync.api.SyncDataApi;
import com.squareup.moshi.Moshi;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import app.variant.TestVariant;

import factories.SyncDependenciesFactory;

import java.util.List;

import javax.inject.Provider;

import di.modules.AppComponents;

import monitors.SyncStatusMonitorFactory;

import app.di.providers.SyncServiceFactory;

import analytics2.ServiceFactory;

import io.reactivex.subjects.PublishSubject;

public final class SyncComponent implements SyncBindings {
  public Provider<SyncScheduler> syncEngineProvider;
  public Provider<SyncStatusMonitor> changeTrackerProvider;
  public Provider<SyncLogger> taskProvider;
  public Provider<DatabaseProxyHolder> syncQueueProvider;
  public Provider<SyncWorkScheduler> syncDaoProvider;
  public Provider<SyncFactory> syncStoreProvider;
  /**
   * Holds the SyncDataApi built by SyncDependencyProvider, while syncBaseApiProvider holds the
   * QuickLinkApi from SyncApiProvider. These names cross over with the ones in
   * SyncFactoryDependencies.
   */
  public Provider<SyncDataApi> syncApiProvider;
  public Provider<QuickLinkApi> syncBaseApiProvider;
  public Provider<SyncRepository> syncCoordinatorProvider;
  /**
   * Constant wrappers of constructor arguments: each get() returns the object that was given to
   * the constructor.
   */
  public InstanceFactory dataConfigProvider;
  public InstanceFactory databaseProvider;
  public InstanceFactory contextProvider;
  public InstanceFactory dataSourceProvider;
  public InstanceFactory workerProvider;
  public InstanceFactory dataStoreProvider;
  public InstanceFactory apiConfigProvider;
  public InstanceFactory moshiFactory;
  public InstanceFactory userAgentProvider;
  public InstanceFactory<SyncWorkerFactory> syncHostFactory;
  public Provider<SyncFlags> syncStatusProvider;
  /**
   * Plain references kept alongside the providers, for inject methods that assign them directly
   * rather than through a provider.
   */
  public final SdkPreferences dataConfig;
  public final DatabaseHolder database;
  public final ClientConfigProvider dataStore;
  public final Moshi moshi;
  public final Context context;
  public final StateHolder stateHolder;
  public final TestVariant testVariant;
  public final PublishSubject<List<QuickLink>> quickLinksProvider;

  public SyncComponent(
      AppComponents module, Context context, Moshi moshi, DatabaseHolder database, ClientConfigProvider dataStore, LocaleDetector localeDetector, SdkPreferences dataConfig, BaseUrls baseUrls, WorkManagerHolder workerProvider, StateHolder stateHolder, String userAgent, PublishSubject quickLinksProvider, TestVariant testVariant, MutableLiveData lifecycleOwner) {
    this.context = context;
    this.moshi = moshi;
    this.quickLinksProvider = quickLinksProvider;
    this.database = database;
    this.dataStore = dataStore;
    this.testVariant = testVariant;
    this.dataConfig = dataConfig;
    this.stateHolder = stateHolder;
    // Preferences, database and locale detector become constant providers first, because the
    // scheduler, status monitor and repository factories below take them.
    this.dataConfigProvider = (InstanceFactory) InstanceFactory.create(dataConfig);
    this.databaseProvider = (InstanceFactory) InstanceFactory.create(database);
    this.dataSourceProvider = (InstanceFactory) InstanceFactory.create(localeDetector);
    // SyncTaskProvider always returns the SyncLogger object, so DoubleCheck here caches a value
    // that is already single.
    this.taskProvider = DoubleCheck.provider(SyncTaskProvider.SyncTaskHolder.INSTANCE);
    this.workerProvider = (InstanceFactory) InstanceFactory.create(workerProvider);
    InstanceFactory instanceFactory = (InstanceFactory) InstanceFactory.create(dataStore);
    this.dataStoreProvider = instanceFactory;
    // SyncDependenciesFactory is fed the preferences and client config providers, and its output
    // fills the scheduler's third argument.
    SyncDependenciesFactory syncDependenciesFactory = new SyncDependenciesFactory(this.dataConfigProvider, instanceFactory, 3);
    Provider<SyncLogger> provider = this.taskProvider;
    InstanceFactory instanceFactory2 = this.workerProvider;
    // The argument order matches SyncServiceProvider variant 0: logger, WorkManager holder, then
    // dependencies.
    this.syncEngineProvider = DoubleCheck.provider(new SyncServiceProvider(provider, instanceFactory2, syncDependenciesFactory, 0));
    InstanceFactory instanceFactory3 = this.databaseProvider;
    this.syncQueueProvider = DoubleCheck.provider(new ServiceFactory(instanceFactory3, 3));
    InstanceFactory of = (InstanceFactory) InstanceFactory.create(context);
    this.contextProvider = of;
    // Takes syncEngineProvider, so it must come after the scheduler is wired.
    this.syncDaoProvider = DoubleCheck.provider(new SyncServiceFactory(of, this.taskProvider, this.syncEngineProvider, 2));
    // The LiveData argument is wrapped here for the status monitor factory alone and is kept in no
    // field.
    InstanceFactory instanceFactory4 = (InstanceFactory) InstanceFactory.create(lifecycleOwner);
    InstanceFactory instanceFactory5 = this.dataConfigProvider;
    InstanceFactory instanceFactory6 = this.databaseProvider;
    this.changeTrackerProvider = DoubleCheck.provider(new SyncStatusMonitorFactory(instanceFactory5, instanceFactory6, instanceFactory4, 2));
    InstanceFactory instanceFactory7 = this.dataConfigProvider;
    InstanceFactory instanceFactory8 = this.databaseProvider;
    InstanceFactory instanceFactory9 = this.dataSourceProvider;
    Provider<SyncLogger> provider2 = this.taskProvider;
    Provider<SyncScheduler> provider3 = this.syncEngineProvider;
    Provider<DatabaseProxyHolder> provider4 = this.syncQueueProvider;
    Provider<SyncWorkScheduler> provider5 = this.syncDaoProvider;
    Provider<SyncStatusMonitor> provider6 = this.changeTrackerProvider;
    // The eight providers go in the order SyncCoordinatorProvider's constructor expects:
    // preferences, database, locale detector, logger, scheduler, proxy holder, work scheduler,
    // status monitor.
    SyncCoordinatorProvider syncCoordinatorProvider = new SyncCoordinatorProvider(instanceFactory7, instanceFactory8, instanceFactory9, provider2, provider3, provider4, provider5, provider6);
    this.syncCoordinatorProvider = DoubleCheck.provider(syncCoordinatorProvider);
    // Feeds the syncConfiguration field of SyncWorker through inject.
    Provider provider7 = DoubleCheck.provider(new ServiceProvider(module, 2));
    this.syncStatusProvider = provider7;
    this.apiConfigProvider = (InstanceFactory) InstanceFactory.create(baseUrls);
    this.moshiFactory = (InstanceFactory) InstanceFactory.create(moshi);
    this.userAgentProvider = (InstanceFactory) InstanceFactory.create(userAgent);
    // Both API providers share the base URLs, Moshi and user-agent providers but read different
    // base URL fields, and each builds its own OkHttp client once.
    Provider of2 = DoubleCheck.provider(new SyncDependencyProvider(module, this.apiConfigProvider, this.moshiFactory, this.userAgentProvider));
    this.syncApiProvider = of2;
    Provider<QuickLinkApi> provider15 = DoubleCheck.provider(new SyncApiProvider(module, this.apiConfigProvider, this.moshiFactory, this.userAgentProvider));
    this.syncBaseApiProvider = provider15;
    InstanceFactory instanceFactory10 = this.contextProvider;
    InstanceFactory instanceFactory11 = this.dataConfigProvider;
    Provider<SyncDataApi> provider16 = this.syncApiProvider;
    InstanceFactory instanceFactory12 = this.dataStoreProvider;
    // The argument order is context, preferences, QuickLinkApi, SyncDataApi, client config,
    // matching the SyncFactoryDependencies constructor.
    SyncFactoryDependencies syncFactoryDependencies = new SyncFactoryDependencies(instanceFactory10, instanceFactory11, provider15, provider16, instanceFactory12);
    // One SyncHostFactory serves the whole component, held as a constant provider; its own lookups
    // happen later, on each createWorker call.
    this.syncHostFactory = (InstanceFactory) InstanceFactory.create(new SyncHostFactory(syncFactoryDependencies));
    this.syncStoreProvider = DoubleCheck.provider(SyncStoreProvider.SyncStoreHolder.INSTANCE);
  }

  /** The tasks' name for the test variant. */
  public final TestVariant getSessionProvider() {
    return this.testVariant;
  }

  @Override
  public final void inject(SyncWorker worker) {
    // Each get() on these DoubleCheck providers returns the object built on first use, so every
    // SyncWorker gets the same config, logger and factory.
    worker.syncConfiguration = this.syncStatusProvider.get();
    worker.syncLog = this.taskProvider.get();
    worker.syncFactory = this.syncStoreProvider.get();
  }

  @Override
  public final void inject(SyncRefreshWorker worker) {
    // Assigned the constructor's preferences object directly, the same one dataConfigProvider
    // returns.
    worker.preferences = this.dataConfig;
    worker.syncLog = this.taskProvider.get();
    worker.syncFactory = this.syncStoreProvider.get();
  }

  @Override
  public final void inject(AdvertSync task) {
    // The fields of its base (SyncTask2), as the other tasks' init blocks set them.
    task.moshi = this.moshi;
    // Assigns the same seven base fields as injectDataSync, so keep the two in step when adding a
    // field.
    task.proxy = this.database;
    task.clientConfigLoader = this.dataStore;
    task.syncApi = this.syncApiProvider.get();
    task.syncHelperFactory = this.syncHostFactory.get();
    task.testVariant = this.testVariant;
    task.syncLog = this.taskProvider.get();
  }

  @Override
  public final void inject(KeyboardThemesSync task) {
    // KeyboardThemesSync, ProductKeywordsSync and ProductsSync get only the shared base fields,
    // through injectDataSync.
    injectDataSync(task);
  }

  @Override
  public final void inject(ProductKeywordsSync task) {
    injectDataSync(task);
  }

  @Override
  public final void inject(ProductsSync task) {
    injectDataSync(task);
  }

  @Override
  public final void inject(QuickLinksSync task) {
    task.proxy = this.database;
    task.quickLinksSubject = this.quickLinksProvider;
    // A new MochaLinkFactory is made on each injection, built on the component's preferences
    // rather than taken from a provider.
    task.linkFactory = new MochaLinkFactory(this.dataConfig);
    // syncDataApi receives the QuickLinkApi and syncDiffApi the SyncDataApi, so the field names
    // and API types do not line up.
    task.syncDataApi = this.syncBaseApiProvider.get();
    // The fields of its base (FullSync).
    task.syncDiffApi = this.syncApiProvider.get();
    task.syncHelperFactory = this.syncHostFactory.get();
    task.testVariant = this.testVariant;
    task.syncLog = this.taskProvider.get();
  }

  /** The base fields every diff-sync task reads (SyncTask2), as inject(AdvertSync) sets them. */
  private void injectDataSync(SyncTask2<?> task) {
    task.moshi = this.moshi;
    task.proxy = this.database;
    task.clientConfigLoader = this.dataStore;
    task.syncApi = this.syncApiProvider.get();
    // syncHostFactory is an InstanceFactory, so every task shares the one SyncHostFactory made in
    // the constructor.
    task.syncHelperFactory = this.syncHostFactory.get();
    task.testVariant = this.testVariant;
    task.syncLog = this.taskProvider.get();
  }

  /** The content notifications' holder, under the name VibeSync reads it. */
  public final StateHolder getDataSource() {
    return this.stateHolder;
  }
}
