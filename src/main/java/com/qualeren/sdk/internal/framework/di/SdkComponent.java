/*
 * Root object graph for the SDK. The constructor keeps some inputs as plain fields (preferences,
 * Moshi, base URLs, test variant, database holder, sync-status LiveData) and wraps several in
 * instance factories. It then builds a chain of mostly DoubleCheck-scoped providers for config,
 * user agent, quick links, search, analytics, signing, routing and click handlers, work manager
 * and signed links. Each scoped provider creates its object once on first get() and reuses it, so
 * construction itself builds only factories. Accessors return stored values, the cached config, or
 * the providers themselves so callers resolve lazily. Context comes from the AppComponent and is
 * null-checked on every read.
 */
package com.qualeren.sdk.internal.framework.di;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.qualeren.sdk.QuickLink;
import com.qualeren.sdk.SyncStatus;
import com.qualeren.sdk.adverts.AdvertsProvider;
import com.qualeren.sdk.events.di.SwitchingProvider;
import com.qualeren.sdk.internal.di.module.MonetisationProvider;
import com.qualeren.sdk.internal.framework.analytics.Analytics;
import com.qualeren.sdk.internal.framework.analytics.AnalyticsProvider;
import com.qualeren.sdk.internal.framework.analytics.ImpressionValueProvider;
import com.qualeren.sdk.internal.framework.api.BaseUrls;
import com.qualeren.sdk.internal.framework.data.ClientConfigProvider;
import com.qualeren.sdk.internal.framework.data.FactoryProvider;
import com.qualeren.sdk.internal.framework.data.LocaleDetector;
import com.qualeren.sdk.internal.framework.data.ServiceProvider;
import com.qualeren.sdk.internal.framework.data.SdkPreferences;
import com.qualeren.sdk.internal.framework.data.StateHolder;
import com.qualeren.sdk.internal.framework.data.StopwordLoader;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.internal.framework.database.sql.SqlEntry;
import com.qualeren.sdk.internal.framework.database.sql.SqlEntryProvider;
import com.qualeren.sdk.internal.framework.ime.ImeContext;
import com.qualeren.sdk.internal.framework.ime.ImeFactory;
import com.qualeren.sdk.internal.framework.links.MochaLinkFactory;
import com.qualeren.sdk.internal.framework.links.SignedLinkBuilder;
import com.qualeren.sdk.internal.framework.ml.MachineLearningImplementation;
import com.qualeren.sdk.internal.framework.route.Navigation;
import com.qualeren.sdk.internal.framework.route.PackageLaunchHandler;
import com.qualeren.sdk.internal.framework.route.ContextRouteFactory;
import com.qualeren.sdk.internal.framework.route.PersonalisedSearchEvents;
import com.qualeren.sdk.internal.framework.route.PingRouteFactory;
import com.qualeren.sdk.internal.framework.route.ProductClickHandler;
import com.qualeren.sdk.internal.framework.route.QuickLinkClickHandler;
import com.qualeren.sdk.internal.framework.route.ConfigRouteHolder;
import com.qualeren.sdk.internal.framework.route.SearchServiceFactory;
import com.qualeren.sdk.internal.framework.route.ConfigRouteEvents;
import com.qualeren.sdk.internal.framework.route.DeepLinkHandler;
import com.qualeren.sdk.internal.framework.route.IntentHandler;
import com.qualeren.sdk.internal.framework.route.BrandClickHandler;
import com.qualeren.sdk.internal.framework.route.RouteFactory;
import com.qualeren.sdk.internal.framework.route.QuickLinksShownTracker;
import com.qualeren.sdk.internal.framework.route.SwitchingServiceFactory;
import com.qualeren.sdk.internal.framework.security.RsaMessageSigner;
import com.qualeren.sdk.internal.framework.security.SecurityFactory;
import com.qualeren.sdk.internal.framework.security.SignerHolder;
import com.qualeren.sdk.internal.framework.triggers.ConditionEvaluator;
import com.qualeren.sdk.internal.framework.workers.WorkManagerHolder;
import com.qualeren.sdk.internal.repository.search.SearchIndex;
import com.qualeren.sdk.internal.repository.search.SearchRepository;

import app.di2.AppComponent;
import app.di2.AppDependencies;

import config.ClientConfigFactory;

import providers.MiviLorFactory;

import events.QuickLinkEvents;

import app.activation2.FrameworkFactory;
import app.activation2.WorkerFactory;

import java.util.List;

import app.ads.ServiceFactory;

import vibes.ContextProviderFactory;

import modules.SdkModule;

import com.squareup.moshi.Moshi;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import providers.RouteAnalyticsFactory;
import providers.SignerFactory;

import quicklinks.QuickLinksFactory;

import routing.RouterFactory;

import session.SessionProvider;

import kotlinx.coroutines.flow.MutableSharedFlow;

import di.providers.IndexedProvider;

import app.variant.TestVariant;

public final class SdkComponent implements FrameworkHolder {

    /**
     * Always the AppComponent given to the constructor, which is why context() can cast it back.
     */
    public final AppDependencies contextSource;
    /**
     * Shared by many factories below; it is not scoped, so each get() rereads the AppComponent's
     * context.
     */
    public ContextProvider contextProvider;

    public javax.inject.Provider<ClientConfigProvider> storeProvider;
    public final BaseUrls apiClient;
    public javax.inject.Provider<io.reactivex.subjects.PublishSubject<List<QuickLink>>> quickLinksProvider;
    /**
     * Returns the constructor's dataStore; also the source for routeHolder, storeProvider and
     * linksProvider.
     */
    public dagger.internal.Factory dataStoreHolder;

    public dagger.internal.Factory keyHolder;

    public javax.inject.Provider<String> apiKeyProvider;
    public javax.inject.Provider<LocaleDetector> preferencesProvider;

    public final SdkPreferences dataStore;
    public final Moshi dispatcher;

    /**
     * Unlike most providers here it is not wrapped in DoubleCheck, so this component does not
     * memoize what it returns.
     */
    public SessionProvider routeHolder;

    public final TestVariant sessionHolder;
    /**
     * Fixed factory over settings; feeds search, analytics and machine-learning providers.
     */
    public dagger.internal.Factory routerHolder;


    public javax.inject.Provider<com.qualeren.sdk.internal.repository.search.SearchDependencies> routeProvider;
    public javax.inject.Provider<SearchIndex> searchProvider;
    public javax.inject.Provider<SqlEntry> dbProvider;
    public javax.inject.Provider<ImeContext> imeProvider;
    public javax.inject.Provider<StopwordLoader> appStateProvider;
    public javax.inject.Provider<ImpressionValueProvider> analyticsProvider;
    public javax.inject.Provider<Analytics> analyticsTracker;
    public javax.inject.Provider<RsaMessageSigner> securityProvider;
    public javax.inject.Provider<ConditionEvaluator> triggersProvider;
    public javax.inject.Provider<MachineLearningImplementation> mlProvider;

    public javax.inject.Provider<IntentHandler> eventsProvider;
    public javax.inject.Provider<DeepLinkHandler> routeRegistryProvider;
    public javax.inject.Provider<PackageLaunchHandler> routeEngineProvider;
    public javax.inject.Provider<Navigation> routerProvider;
    public javax.inject.Provider<BrandClickHandler> routeCacheProvider;
    public javax.inject.Provider<ProductClickHandler> navigatorProvider;

    public javax.inject.Provider<QuickLinkClickHandler> linkResolverProvider;
    public javax.inject.Provider<ConfigRouteEvents> routeSyncProvider;
    public javax.inject.Provider<ConfigRouteHolder> routeUpdaterProvider;
    public javax.inject.Provider<QuickLinksShownTracker> routeStoreProvider;
    /**
     * Also handed, through an instance factory, to the machine-learning provider, so both observe
     * the same LiveData.
     */
    public final MutableLiveData<SyncStatus> syncStatus;
    public javax.inject.Provider<PersonalisedSearchEvents> clockProvider;
    public javax.inject.Provider<WorkManagerHolder> workerProvider;
    public final DatabaseHolder settings;
    public javax.inject.Provider<StateHolder> cacheProvider;
    public javax.inject.Provider<MutableSharedFlow<String>> endpointProvider;
    public javax.inject.Provider<SignerHolder> keyStoreProvider;
    public javax.inject.Provider<SignedLinkBuilder> linksProvider;

    /**
     * InstanceFactory.create rejects null, so dataStore, apiKey, settings, syncStatus and
     * apiClient must be non-null or construction throws NullPointerException.
     */
    public SdkComponent(
            final SdkModule sdkModule,
            final AppComponent appComponent, final SdkPreferences dataStore,
            final Moshi dispatcher, final String apiKey, final TestVariant sessionHolder,
            final BaseUrls apiClient, DatabaseHolder settings, MutableLiveData<SyncStatus> syncStatus) {
        this.contextSource = appComponent;
        this.dispatcher = dispatcher;
        this.apiClient = apiClient;
        this.dataStore = dataStore;
        this.sessionHolder = sessionHolder;
        this.syncStatus = syncStatus;
        this.settings = settings;
        // Created first because most later factories capture it.
        this.contextProvider = new ContextProvider(appComponent);
        this.appStateProvider = DoubleCheck.provider(new ContextProviderFactory(this.contextProvider, 1));
        this.dataStoreHolder = InstanceFactory.create(dataStore);
        this.keyHolder = InstanceFactory.create(apiKey);
        // preferencesProvider must exist before storeProvider, which captures it along with
        // dataStoreHolder and keyHolder.
        this.preferencesProvider = DoubleCheck.provider(new ServiceProvider(this.contextProvider, this.dataStoreHolder, 0));
        this.storeProvider = DoubleCheck.provider(new ClientConfigFactory(this.dataStoreHolder, this.keyHolder, this.preferencesProvider, 2));
        // Holds the user-agent string from ApiValueProvider's 0 branch, which casts sdkModule as
        // SdkModule; DoubleCheck computes the string only once.
        this.apiKeyProvider = DoubleCheck.provider(new ApiValueProvider(sdkModule, this.contextProvider, 0));
        this.quickLinksProvider = DoubleCheck.provider(new QuickLinksFactory(sdkModule, 2));
        // routerHolder and routeHolder must both exist before the search providers below capture
        // them.
        this.routerHolder = InstanceFactory.create(this.settings);
        this.routeHolder = new SessionProvider(this.dataStoreHolder, 2);
        this.routeProvider = DoubleCheck.provider(new SwitchingServiceFactory(this.routerHolder, this.routeHolder, 1));
        this.searchProvider = DoubleCheck.provider(new SearchServiceFactory(this.routerHolder, this.routeHolder, 1));
        // Shared stateless INSTANCE factories; each DoubleCheck here keeps its own cached object.
        this.dbProvider = DoubleCheck.provider(SqlEntryProvider.SqlEntryProviderHolder.INSTANCE);
        this.imeProvider = DoubleCheck.provider(ImeFactory.InstanceHolder.INSTANCE);
        this.analyticsProvider = DoubleCheck.provider(AnalyticsProvider.InstanceHolder.INSTANCE);
        this.analyticsTracker = DoubleCheck.provider(new IndexedProvider(this.routerHolder, 5));
        this.securityProvider = DoubleCheck.provider(SecurityFactory.InstanceHolder.INSTANCE);
        this.triggersProvider = DoubleCheck.provider(new AdvertsProvider(this.contextProvider, 1));
        // The sync-status LiveData is wrapped so the factory can take it as a provider like its
        // other input.
        this.mlProvider = DoubleCheck.provider(new FrameworkFactory(this.routerHolder, InstanceFactory.create(syncStatus), 3));
        // eventsProvider is built before the route registry, route engine and router, all of which
        // capture it.
        this.eventsProvider = DoubleCheck.provider(new SwitchingProvider(sdkModule, this.contextProvider, 1));
        this.routeRegistryProvider = DoubleCheck.provider(new MiviLorFactory(
                this.contextProvider, this.eventsProvider));
        this.routeEngineProvider = DoubleCheck.provider(new ContextRouteFactory(this.contextProvider, this.eventsProvider));
        // Must follow routeRegistryProvider and routeEngineProvider; the click handlers after it
        // capture routerProvider together with analyticsTracker.
        this.routerProvider = DoubleCheck.provider(new RouterFactory(this.routeRegistryProvider, this.routeEngineProvider, this.eventsProvider, 1));
        this.routeCacheProvider = DoubleCheck.provider(new RouteAnalyticsFactory(this.routerProvider, this.analyticsTracker, 2));
        this.navigatorProvider = DoubleCheck.provider(new ServiceProvider(this.routerProvider, this.analyticsTracker, 1));
        this.linkResolverProvider = DoubleCheck.provider(new SwitchingServiceFactory(this.routerProvider, this.analyticsTracker, 0));
        // These two need both storeProvider and routerProvider, so they come after both.
        this.routeSyncProvider = DoubleCheck.provider(new QuickLinkEvents(this.storeProvider, this.routerProvider, 2));
        this.routeUpdaterProvider = DoubleCheck.provider(new SearchServiceFactory(this.storeProvider, this.routerProvider, 0));
        this.routeStoreProvider = DoubleCheck.provider(RouteFactory.InstanceHolder.INSTANCE);
        this.clockProvider = DoubleCheck.provider(PingRouteFactory.InstanceHolder.INSTANCE);
        this.workerProvider = DoubleCheck.provider(new WorkerFactory(this.contextProvider, 1));
        this.cacheProvider = DoubleCheck.provider(FactoryProvider.SingletonHolder.instance);
        this.endpointProvider = DoubleCheck.provider(new MonetisationProvider(sdkModule, 1));
        // Built from securityProvider, and must precede linksProvider, which captures it.
        this.keyStoreProvider = DoubleCheck.provider(new SignerFactory(this.securityProvider, 2));
        // Assigned last because it needs storeProvider, keyStoreProvider, dataStoreHolder and
        // apiClient (wrapped here), all set above.
        this.linksProvider = DoubleCheck.provider(new ServiceFactory(
                this.storeProvider, this.keyStoreProvider, this.dataStoreHolder, InstanceFactory.create(apiClient), 1));
    }

    // The names MochaSdk.start and DatabaseMigrations read these members under.
    @Override public final SdkPreferences getDataStore() { return dataStore; }
    public final SdkPreferences getPreferences() { return dataStore; }
    public final Moshi getMoshi() { return dispatcher; }
    public final BaseUrls getBaseUrls() { return apiClient; }
    /**
     * storeRepository, getSdkSettings and clientConfigProvider all return the same cached object;
     * whichever is called first triggers its creation, and with it preferencesProvider's.
     */
    public final ClientConfigProvider storeRepository() { return storeProvider.get(); }
    public final ClientConfigProvider getSdkSettings() { return storeProvider.get(); }
    /**
     * These accessors return providers, not values, so nothing is created until the caller calls
     * get(); every get() then returns the cached instance.
     */
    public final javax.inject.Provider<WorkManagerHolder> getWorkManagerProvider() { return workerProvider; }
    /**
     * The LocaleDetector provider is exposed here; the StateHolder provider is
     * getContentDataProvider.
     */
    public final javax.inject.Provider<LocaleDetector> getStateHolderProvider() { return preferencesProvider; }
    public final javax.inject.Provider<StateHolder> getContentDataProvider() { return cacheProvider; }
    public final MutableLiveData<SyncStatus> getSyncStatusLiveData() { return syncStatus; }
    public final javax.inject.Provider<MutableSharedFlow<String>> getQueryFlowProvider() { return endpointProvider; }
    public final javax.inject.Provider<MachineLearningImplementation> getMachineLearningProvider() { return mlProvider; }
    public final javax.inject.Provider<BrandClickHandler> getBrandClickProvider() { return routeCacheProvider; }
    public final javax.inject.Provider<ConfigRouteEvents> getConfigRouteProvider() { return routeSyncProvider; }
    public final javax.inject.Provider<ProductClickHandler> getProductClickProvider() { return navigatorProvider; }
    public final javax.inject.Provider<QuickLinkClickHandler> getQuickLinkClickProvider() { return linkResolverProvider; }
    public final javax.inject.Provider<PersonalisedSearchEvents> getPersonalisedSearchProvider() { return clockProvider; }
    public final javax.inject.Provider<QuickLinksShownTracker> getQuickLinksShownProvider() { return routeStoreProvider; }

    public final ClientConfigProvider clientConfigProvider() {
        return storeProvider.get();
    }

    public final Context context() {
        // The cast always holds because contextSource is set from an AppComponent;
        // checkNotNullFromComponent throws NullPointerException if that component's context is
        // null.
        Context res = ((AppComponent) contextSource).context;
        dagger.internal.Preconditions.checkNotNullFromComponent(res);
        return res;
    }
    /**
     * Returns a new MochaLinkFactory over dataStore on each call.
     */
    public final MochaLinkFactory linkBuilder() {
        return new MochaLinkFactory(dataStore);
    }

    /**
     * Raw Provider whose get() returns Object; it does no caching of its own and reads the context
     * field on every call.
     */
    public static final class ContextProvider implements javax.inject.Provider {
        public final AppDependencies contextSource;

        public ContextProvider(final AppComponent appComponent) {
            this.contextSource = appComponent;
        }

        @Override
        public final Object get() {
            // Same lookup and null check as context(), so a null context fails on each get()
            // rather than once.
            Context res = ((AppComponent) contextSource).context;
            dagger.internal.Preconditions.checkNotNullFromComponent(res);
            return res;
        }
    }
}
