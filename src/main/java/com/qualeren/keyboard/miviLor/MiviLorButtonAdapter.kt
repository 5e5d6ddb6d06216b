/*
 * Builds a toolbar button for the social hub content feed. `create` wires a graph of providers
 * over `CoreComponent.privateInstance` and the `KeyboardComponent`, and wraps shared ones in
 * `DoubleCheck` so each is built once. It resolves the repo factory right away but leaves the
 * presenter lazy. The button's include list becomes content-type codes that pick a path segment
 * for a Retrofit client on a fresh OkHttp client. That client and the factory's cache back the
 * `HttpMiviLorRepo` feed passed to the returned `MiviLorButton`, along with its title and info
 * item.
 */
package com.qualeren.keyboard.miviLor

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import analytics.AnalyticsFactory
import session.SessionController as AnalyticsProvider
import android.content.Context
import androidx.annotation.Keep
import cache.ItemCache
import com.google.gson.Gson
import com.qualeren.keyboard.framework.kbconfig.KeyboardToolbarButton
import com.qualeren.keyboard.miviLor.internal.MiviLorApiClientFactory as ApiConfigProvider
import com.qualeren.keyboard.miviLor.internal.MiviLorApiClient
import com.qualeren.keyboard.miviLor.internal.MiviLorRepoFactoryProvider
import com.jalbedor.buttons.ToolbarButtonAdapter
import com.jalbedor.keyboard.R
import content.ItemType
import core.CoreComponent
import dagger.internal.DoubleCheck
import app.keyboard.ui2.ButtonNotificationCountHandler
import app.keyboard.ui2.KeyboardComponent
import app.keyboard.ui2.ServiceFactory
import app.keyboard.ui2.ToolbarButton
import helpers.CommonFactory
import app.mivilor.HttpMiviLorRepo
import app.mivilor.MiviLorButton
import hub.SocialHubContentProvider
import app.mivilor.FilterParamsFactory as MiviLorDependencies
import hub.SocialHubFilterProvider
import hub.SocialHubFilterSet
import app.mivilor.MiviLorInfoItemData
import hub.SocialHubLoader
import hub.SocialHubPresenterFactory
import modules.DependencyFactory
import okhttp3.OkHttpClient
import persistence.CacheStorageFactory
import platform.ResourcesProvider
import providers.ConfigProvider
import providers.ContextProvider
import providers.DateTimeProvider
import providers.EditorProvider
import providers.HistoryProvider
import providers.HttpClientProvider
import providers.ItemCacheProvider
import providers.KeyboardAnalyticsProvider
import providers.KeysHandlerProvider
import providers.LifecycleOwnerProvider
import providers.ModelProvider
import providers.NavigatorProvider
import providers.NetworkInterceptorProvider
import providers.PreferencesProvider
import providers.ScopeProvider
import providers.SessionProvider
import providers.SettingsProvider
import providers.StorageProvider
import providers.ViewsHandlerProvider
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.search.SearchImpressionsProvider
import app.theme.picker.ThemePickerProvider

@Keep
class MiviLorButtonAdapter : ToolbarButtonAdapter {

    /**
     * Maps each code through `ItemType.fromCode` into a set, so duplicate codes collapse to one
     * entry and insertion order is kept; a null list gives an empty set, which later selects the
     * all path.
     */
    private fun List<String>?.getMiviLorContentTypes():Set<ItemType>{
        return this?.map{ ItemType.fromCode(it) }?.toSet() ?: setOf()
    }

    override fun create(
        context: Context,
        components: KeyboardComponent,
        button: KeyboardToolbarButton,
    ): ToolbarButton {
        // Provider graph for the social hub feature
        val coreComponent = CoreComponent.privateInstance
        // A new `ItemCache` is made on every `create` call, so each button built gets its own
        // instance through `ItemCacheProvider`.
        val itemCache = ItemCache()
        val contextProvider = ContextProvider(coreComponent)
        val analyticsProvider = AnalyticsProvider.create(contextProvider, providers.HandlerProvider(coreComponent)) // the toast presenter's handler
        val resourcesProvider = ResourcesProvider.create(contextProvider)
        val searchImpressionsProvider = SearchImpressionsProvider(analyticsProvider, resourcesProvider)
        val preferencesProvider = PreferencesProvider(coreComponent)
        val navigatorProvider = NavigatorProvider(components)
        val storageProvider = StorageProvider(coreComponent)
        val storageFactory = CommonFactory.create(storageProvider)
        val contentProvider = SocialHubContentProvider(storageProvider, storageFactory, contextProvider)
        val contextFactory = CommonFactory(contextProvider, 2)
        val dependencyFactory = DependencyFactory(contextProvider, 1)
        val keyboardAnalyticsProvider = providers.HistoryProvider(coreComponent) // the filter row's active-item styles (getGeneralStorage)
        val filterProvider = SocialHubFilterProvider(contentProvider)
        val filterSet = SocialHubFilterSet(filterProvider)
        val dependencies = MiviLorDependencies(keyboardAnalyticsProvider, contentProvider, contextProvider, filterSet)
        val editorProvider = EditorProvider(components)
        // `DoubleCheck.provider` memoizes the loader, so the presenter factory below gets the same
        // `SocialHubLoader` on every get.
        val loaderProvider = DoubleCheck.provider(
            SocialHubLoader(
                contextProvider,
                navigatorProvider,
                contentProvider,
                contextFactory,
                dependencyFactory,
                dependencies,
                editorProvider
            )
        )
        val historyProvider = HistoryProvider(coreComponent)
        val sessionProvider = SessionProvider(coreComponent)
        val dateTimeProvider = DateTimeProvider(coreComponent)
        val themePickerProvider = ThemePickerProvider(contextProvider, dateTimeProvider, 1)
        val keysHandlerProvider = KeysHandlerProvider(components)
        val viewsHandlerProvider = ViewsHandlerProvider(components)
        val modelProvider = ModelProvider(coreComponent)
        val lifecycleOwnerProvider = LifecycleOwnerProvider(components)
        val scopeProvider = ScopeProvider(coreComponent)
        // Memoized like the loader, but not resolved here; it is wrapped again as a Lazy further
        // down, so building the presenter and its dependencies waits until the button first asks.
        val presenterProvider = DoubleCheck.provider(
            SocialHubPresenterFactory(
                searchImpressionsProvider,
                preferencesProvider,
                loaderProvider,
                historyProvider,
                sessionProvider,
                editorProvider,
                navigatorProvider,
                themePickerProvider,
                contextProvider,
                keysHandlerProvider,
                viewsHandlerProvider,
                modelProvider,
                lifecycleOwnerProvider,
                scopeProvider
            )
        )
        // Not wrapped in `DoubleCheck`, so each get would build a new object; it is read only once
        // below.
        val notificationCountHandlerProvider = ServiceFactory(lifecycleOwnerProvider, storageProvider, contextProvider, 0)
        val networkInterceptorProvider = NetworkInterceptorProvider(coreComponent)
        val httpClientProvider = HttpClientProvider(coreComponent)
        val configProvider = SettingsProvider(coreComponent)
        // The API config, item cache and cache storage are each memoized, so the repo factory
        // built from them shares one instance of each.
        val apiConfigProvider = DoubleCheck.provider(
            ApiConfigProvider(networkInterceptorProvider, httpClientProvider, configProvider)
        )
        val analyticsFactory = DoubleCheck.provider(AnalyticsFactory(contextProvider, 1))
        val itemCacheProvider = DoubleCheck.provider(ItemCacheProvider(itemCache, contextProvider))
        val cacheStorageProvider = DoubleCheck.provider(CacheStorageFactory.InstanceHolder.INSTANCE)
        val cacheProvider = DoubleCheck.provider(
            ServiceFactory(analyticsFactory, itemCacheProvider, cacheStorageProvider, 1)
        )
        val miviLorRepoFactoryProvider = DoubleCheck.provider(
            MiviLorRepoFactoryProvider(apiConfigProvider, cacheProvider)
        )

        val navigator = components.navigator
        // Calling get here builds the repository chain at once, including the API config with its
        // interceptors and the cache that the repository uses.
        val miviLorRepoFactory = miviLorRepoFactoryProvider.get()

        // Types come only from the button's include list; the exclude set is empty, so its codes
        // are an empty string and the path is either include or all.
        val miviLorContentTypes = button.include.getMiviLorContentTypes()
        val miviLorContentTypesToExclude = setOf<ItemType>()
        val title = button.resolveTitleResId(context, R.string.mocha_social_hub_title)

        val presenter = DoubleCheck.lazy(presenterProvider)
        // The provided object is cast; if it is not a `ButtonNotificationCountHandler`, `create`
        // throws `ClassCastException`.
        val notificationCountHandler = notificationCountHandlerProvider.get() as ButtonNotificationCountHandler

        val apiConfig = miviLorRepoFactory.apiConfig
        // A fresh builder, not the client from `httpClientProvider`, so only the three
        // interceptors below apply; OkHttp runs them in the order added: no-network check, then
        // logging, then the host interceptor.
        val okHttpClientBuilder = OkHttpClient.Builder()
        okHttpClientBuilder.addInterceptor(apiConfig.noNetworkInterceptor)
        okHttpClientBuilder.addInterceptor(apiConfig.loggingInterceptor)
        okHttpClientBuilder.addInterceptor(com.qualeren.keyboard.miviLor.internal.SocialHubHostInterceptor) // the servers setting

        // Example: a set {YOU_TUBE, REDDIT} becomes "v,r", while a set holding only NEWS becomes
        // an empty string and so counts as no filter.
        val includeCodes = MiviLorApiClient.ApiConfig.toContentTypeCodes(miviLorContentTypes)
        val excludeCodes = MiviLorApiClient.ApiConfig.toContentTypeCodes(miviLorContentTypesToExclude)
        // the path selects included types, else excluded types, else everything
        val contentFilter = when {
            // Example: "v,r" gives the segment include/v,r; a button with no include list gives
            // all.
            includeCodes.isNotEmpty() -> "include/$includeCodes"
            excludeCodes.isNotEmpty() -> "exclude/$excludeCodes"
            else -> "all"
        }

        // The base URL ends in the filter segment and `partnerId` followed by a slash, which
        // Retrofit requires; since `fetchItems` is mapped to ".", each request goes to this URL
        // itself, such as include/v,r/partnerId/.
        val client = Retrofit.Builder()
            .baseUrl("https://content.service.example/$contentFilter/${apiConfig.monetizationConfig.partnerId}/")
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .client(okHttpClientBuilder.build())
            .build()
            .create(MiviLorApiClient::class.java)

        // Pairs this button's Retrofit client with the cache held by the memoized repo factory.
        val miviLorRepository = HttpMiviLorRepo(client, miviLorRepoFactory.cache, androidx.activity.PillButtons())

        // The title string is built from the two sets' toString, e.g. MiviLor,[YOU_TUBE,
        // REDDIT],[], so buttons with different include lists get different strings; the resolved
        // resource title goes only into the info item.
        return MiviLorButton(
            presenterProvider = presenter,
            navigator = navigator,
            buttonNotificationCountHandler = notificationCountHandler,
            feed = miviLorRepository,
            title = "MiviLor,$miviLorContentTypes,$miviLorContentTypesToExclude",
            filters = miviLorContentTypes,
            info = MiviLorInfoItemData(
                titleResource = title,
                descriptionResource = R.string.mocha_social_hub_info_item_description
            )
        )
    }

}
