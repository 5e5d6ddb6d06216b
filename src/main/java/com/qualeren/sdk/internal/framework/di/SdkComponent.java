package com.qualeren.sdk.internal.framework.di;

import android.content.Context;

import androidx.lifecycle.z_2;

import com.qualeren.sdk.QuickLink;
import com.qualeren.sdk.SyncStatus;
import com.qualeren.sdk.adverts.AdvertsProvider;
import com.qualeren.sdk.events.di.SwitchingProvider;
import com.qualeren.sdk.internal.di.module.MonetisationProvider;
import com.qualeren.sdk.internal.framework.analytics.Analytics;
import com.qualeren.sdk.internal.framework.analytics.ImpressionValueFactory;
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
import com.qualeren.sdk.internal.framework.links.LinkBuilder;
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
import com.qualeren.sdk.internal.framework.route.RouteCache;
import com.qualeren.sdk.internal.framework.route.RouteFactory;
import com.qualeren.sdk.internal.framework.route.RouteStore;
import com.qualeren.sdk.internal.framework.route.SwitchingServiceFactory;
import com.qualeren.sdk.internal.framework.security.RsaMessageSigner;
import com.qualeren.sdk.internal.framework.security.SecurityFactory;
import com.qualeren.sdk.internal.framework.security.SignerHolder;
import com.qualeren.sdk.internal.framework.triggers.ConditionEvaluator;
import com.qualeren.sdk.internal.framework.workers.WorkerScheduler;
import com.qualeren.sdk.internal.repository.search.SearchIndex;
import com.qualeren.sdk.internal.repository.search.SearchRepository;

import component.AppComponent;
import app.di2.AppDependencies;

import config.ClientConfigFactory;

import deeplinks.DeepLinkHandlerFactory;

import events.QuickLinkEvents;

import factories.MachineLearningFactory;
import app.activation2.WorkerFactory;

import java.util.List;

import linking.SignedLinkFactory;

import loaders.LoaderFactory;

import modules.SdkModule;

import nj.f0_2;

import ok.b_2;
import ok.d_2;

import providers.RouteAnalyticsFactory;
import providers.SignerFactory;

import quicklinks.QuickLinksFactory;

import routing.RouterFactory;

import session.SessionProvider;

import to.x_2;

import tracking.AnalyticsFactory;

import app.variant.TestVariant;

/**
 * Wires the framework services. Every field is set in the constructor, in an order where each
 * provider is assigned before anything that takes it as an argument.
 */
public final class SdkComponent implements FrameworkHolder {

    public final AppDependencies contextSource;
    public ContextProvider contextProvider;

    public ml.a_2<ClientConfigProvider> storeProvider;
    public final BaseUrls apiClient;
    public ml.a_2<ll.a_2<List<QuickLink>>> quickLinksProvider;
    public d_2 dataStoreHolder;

    public d_2 keyHolder;

    public ml.a_2<String> apiKeyProvider;
    public ml.a_2<LocaleDetector> preferencesProvider;

    public final SdkPreferences dataStore;
    public final f0_2 dispatcher;

    public SessionProvider routeHolder;

    public final TestVariant sessionHolder;
    public d_2 routerHolder;


    public ml.a_2<SearchRepository> routeProvider;
    public ml.a_2<SearchIndex> searchProvider;
    public ml.a_2<SqlEntry> dbProvider;
    public ml.a_2<ImeContext> imeProvider;
    public ml.a_2<StopwordLoader> appStateProvider;
    public ml.a_2<ImpressionValueProvider> analyticsProvider;
    public ml.a_2<Analytics> analyticsTracker;
    public ml.a_2<RsaMessageSigner> securityProvider;
    public ml.a_2<ConditionEvaluator> triggersProvider;
    public ml.a_2<MachineLearningImplementation> mlProvider;

    public ml.a_2<IntentHandler> eventsProvider;
    public ml.a_2<DeepLinkHandler> routeRegistryProvider;
    public ml.a_2<PackageLaunchHandler> routeEngineProvider;
    public ml.a_2<Navigation> routerProvider;
    public ml.a_2<RouteCache> routeCacheProvider;
    public ml.a_2<ProductClickHandler> navigatorProvider;

    public ml.a_2<QuickLinkClickHandler> linkResolverProvider;
    public ml.a_2<ConfigRouteEvents> routeSyncProvider;
    public ml.a_2<ConfigRouteHolder> routeUpdaterProvider;
    public ml.a_2<RouteStore> routeStoreProvider;
    public final z_2<SyncStatus> syncStatus;
    public ml.a_2<PersonalisedSearchEvents> clockProvider;
    public ml.a_2<WorkerScheduler> workerProvider;
    public final DatabaseHolder settings;
    public ml.a_2<StateHolder> cacheProvider;
    public ml.a_2<x_2<String>> endpointProvider;
    public ml.a_2<SignerHolder> keyStoreProvider;
    public ml.a_2<SignedLinkBuilder> linksProvider;

    /**
     * Fields are read when each argument is evaluated, so moving a line above its inputs passes
     * null into a factory. For example, storeProvider needs dataStoreHolder, keyHolder and
     * preferencesProvider, so it must stay below all three.
     */
    public SdkComponent(
            final SdkModule sdkModule,
            final AppComponent appComponent, final SdkPreferences dataStore,
            final f0_2 dispatcher, final String apiKey, final TestVariant sessionHolder,
            final BaseUrls apiClient, DatabaseHolder settings, z_2<SyncStatus> syncStatus) {
        this.contextSource = appComponent;
        this.dispatcher = dispatcher;
        this.apiClient = apiClient;
        this.dataStore = dataStore;
        this.sessionHolder = sessionHolder;
        this.syncStatus = syncStatus;
        // settings is stored here because routerHolder is later built from this.settings, not from
        // the parameter.
        this.settings = settings;
        // contextProvider comes before every factory that receives it, and most of the graph does.
        this.contextProvider = new ContextProvider(appComponent);
        this.appStateProvider = b_2.b(new LoaderFactory(this.contextProvider, 1));
        this.dataStoreHolder = d_2.a(dataStore);
        this.keyHolder = d_2.a(apiKey);
        this.preferencesProvider = b_2.b(new ServiceProvider(this.contextProvider, this.dataStoreHolder, 0));
        this.storeProvider = b_2.b(new ClientConfigFactory(this.dataStoreHolder, this.keyHolder, this.preferencesProvider, 2));
        this.apiKeyProvider = b_2.b(new ApiValueProvider(sdkModule, this.contextProvider, 0));
        this.quickLinksProvider = b_2.b(new QuickLinksFactory(sdkModule, 2));
        // routerHolder feeds routeProvider, searchProvider, analyticsTracker and mlProvider, so it
        // precedes them.
        this.routerHolder = d_2.a(this.settings);
        // routeHolder is kept as a plain field and shared by routeProvider and searchProvider.
        this.routeHolder = new SessionProvider(this.dataStoreHolder, 2);
        // The trailing integer is passed to the factory along with its inputs;
        // SwitchingServiceFactory is also built below with 0 and different inputs.
        this.routeProvider = b_2.b(new SwitchingServiceFactory(this.routerHolder, this.routeHolder, 1));
        this.searchProvider = b_2.b(new SearchServiceFactory(this.routerHolder, this.routeHolder, 1));
        this.dbProvider = b_2.b(SqlEntryProvider.SqlEntryProviderHolder.INSTANCE);
        this.imeProvider = b_2.b(ImeFactory.Holder.INSTANCE);
        this.analyticsProvider = b_2.b(ImpressionValueFactory.Holder.INSTANCE);
        this.analyticsTracker = b_2.b(new AnalyticsFactory(this.routerHolder, 5));
        this.securityProvider = b_2.b(SecurityFactory.Holder.INSTANCE);
        this.triggersProvider = b_2.b(new AdvertsProvider(this.contextProvider, 1));
        this.mlProvider = b_2.b(new MachineLearningFactory(this.routerHolder, d_2.a(syncStatus), 3));
        // eventsProvider must exist before the deep link, context route and router factories that
        // take it.
        this.eventsProvider = b_2.b(new SwitchingProvider(sdkModule, this.contextProvider, 1));
        this.routeRegistryProvider = b_2.b(new DeepLinkHandlerFactory(
                this.contextProvider, this.eventsProvider));
        this.routeEngineProvider = b_2.b(new ContextRouteFactory(this.contextProvider, this.eventsProvider));
        // routerProvider combines the three providers above and is needed in turn by the route
        // cache, click handler and config route providers below.
        this.routerProvider = b_2.b(new RouterFactory(this.routeRegistryProvider, this.routeEngineProvider, this.eventsProvider, 1));
        this.routeCacheProvider = b_2.b(new RouteAnalyticsFactory(this.routerProvider, this.analyticsTracker, 2));
        this.navigatorProvider = b_2.b(new ServiceProvider(this.routerProvider, this.analyticsTracker, 1));
        this.linkResolverProvider = b_2.b(new SwitchingServiceFactory(this.routerProvider, this.analyticsTracker, 0));
        this.routeSyncProvider = b_2.b(new QuickLinkEvents(this.storeProvider, this.routerProvider, 2));
        this.routeUpdaterProvider = b_2.b(new SearchServiceFactory(this.storeProvider, this.routerProvider, 0));
        this.routeStoreProvider = b_2.b(RouteFactory.Holder.INSTANCE);
        this.clockProvider = b_2.b(PingRouteFactory.Holder.INSTANCE);
        this.workerProvider = b_2.b(new WorkerFactory(this.contextProvider, 1));
        this.cacheProvider = b_2.b(FactoryProvider.SingletonHolder.instance);
        this.endpointProvider = b_2.b(new MonetisationProvider(sdkModule, 1));
        // keyStoreProvider is built from securityProvider, and linksProvider below needs both it
        // and storeProvider.
        this.keyStoreProvider = b_2.b(new SignerFactory(this.securityProvider, 2));
        this.linksProvider = b_2.b(new SignedLinkFactory(
                this.storeProvider, this.keyStoreProvider, this.dataStoreHolder, d_2.a(apiClient), 1));
    }

    public final ClientConfigProvider clientConfigProvider() {
        return storeProvider.get();
    }

    /**
     * The cast holds because contextSource is only ever assigned from an AppComponent; the context
     * is read on every call, not cached.
     */
    public final Context context() {
        Context res = ((AppComponent) contextSource).context;
        a0.g_2.o(res);
        return res;
    }
    /**
     * Returns a new LinkBuilder over dataStore on each call.
     */
    public final LinkBuilder linkBuilder() {
        return new LinkBuilder(dataStore);
    }

    /**
     * Reads the AppComponent's context field on each get() rather than keeping its own copy.
     */
    public static final class ContextProvider implements ml.a_2 {
        public final AppDependencies contextSource;

        /**
         * Takes an AppComponent although the field is typed AppDependencies, which is what makes
         * the cast in get() hold.
         */
        public ContextProvider(final AppComponent appComponent) {
            this.contextSource = appComponent;
        }

        @Override
        public final Object get() {
            Context res = ((AppComponent) contextSource).context;
            a0.g_2.o(res);
            return res;
        }
    }
}
