/*
 * Starts the SDK once from the main thread and then hands out the feature objects that start
 * built. start opens encrypted preferences and a database, then builds each dependency component
 * in a fixed order and stores it in the shared AppComponents holder. Later components are built
 * from the framework SdkComponent and the repository component that earlier steps stored there.
 * After that, start fills this object's lateinit fields and sets init. Every feature accessor
 * except createMochaLink and syncStatusLiveData runs through performInitCheck, so it throws until
 * start has returned SDK_STARTED.
 */
package com.qualeren.sdk

import values.ValueHolder as AdmobArgs
import app.keyboard.di2.KeyboardComponent
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Looper
import android.os.UserManager
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.ads.MobileAds
import com.jakewharton.threetenabp.AndroidThreeTen
import com.qualeren.sdk.adverts.MochaAdvertsSdk
import com.qualeren.sdk.adverts.di.AdvertsComponent
import com.qualeren.sdk.analytics.MochaAnalyticsSdk
import com.qualeren.sdk.analytics.di.AnalyticsSdkFactory
import com.qualeren.sdk.content.MochaContentSdk
import com.qualeren.sdk.content.di.ContentSdkFactory
import com.qualeren.sdk.di.CoreSdkFactory
import com.qualeren.sdk.di.VibesModule
import com.qualeren.sdk.events.MochaEventType
import com.qualeren.sdk.events.MochaEventsSdk
import com.qualeren.sdk.events.di.EventsSdkFactory
import com.qualeren.sdk.gifs.MochaGifsSdk
import com.qualeren.sdk.gifs.di.GifsComponent
import com.qualeren.sdk.internal.CacheConfig
import com.qualeren.sdk.internal.LocalDateTimeJsonAdapter
import com.qualeren.sdk.internal.MochaSdkInternal
import com.qualeren.sdk.internal.TraceRegistry
import com.qualeren.sdk.internal.getLogoForDomain
import com.qualeren.sdk.internal.runAsync
import com.qualeren.sdk.internal.runAsyncWithCallback
import com.qualeren.sdk.internal.framework.api.BaseUrls
import com.qualeren.sdk.internal.framework.api.response.ApiImplementationConfigAdapter
import com.qualeren.sdk.internal.framework.api.response.ApiTriggerConditionContextContextAdapter
import com.qualeren.sdk.internal.framework.api.response.apiResponseAdapterFactory
import com.qualeren.sdk.internal.framework.data.SdkPreferences
import com.qualeren.sdk.internal.framework.database.DatabaseConverters
import com.qualeren.sdk.internal.framework.database.di.DatabaseComponent
import com.qualeren.sdk.internal.framework.di.SdkComponent
import com.qualeren.sdk.internal.di.component.AppComponent as CacheAppComponent
import com.qualeren.sdk.ml.MachineLearningSdk
import com.qualeren.sdk.products.MochaProductsSdk
import com.qualeren.sdk.products.di.ProductsModule
import com.qualeren.sdk.search.NightModeReceiver
import com.qualeren.sdk.search.ImpressionCountSource as SearchWidgetImpressions
import com.qualeren.sdk.search.internal.di.SearchComponent
import com.qualeren.sdk.shop.MochaShopSdk
import com.qualeren.sdk.shop.di.ShopComponent
import com.qualeren.sdk.sync.di.SyncComponent
import com.qualeren.sdk.vibes.VibesRepository
import com.qualeren.sdk.wallet.MochaUserSdk
import com.qualeren.sdk.wallet.MochaWalletSdk
import com.qualeren.sdk.wallet.di.WalletComponentImpl
import com.squareup.moshi.Moshi
import app.di2.AppDependencies
import di.modules.AppComponents
import gifs.GifsComponentBuilder
import logging.Logger
import modules.ComponentBuilder
import app.keyboard.setup.AppComponent as SetupAppComponent
import triggers.TriggerHolder
import variant.TestVariantHolder
import java.io.File

/**
 * Main class used to interact with the SDK. The SDK only needs to be started once, using the
 * [start] function, then the individual functions can be used.
 */
@Keep
object MochaSdk {

    /**
     * Set to true only at the end of a successful start. If start returns early or throws, it
     * stays false, so the guarded accessors keep throwing and a later start call can try again.
     */
    private var init = false
    /**
     * Assigned by start right after the lock check. The other steps read sdk.config from it, and
     * start later fills in its monetisationRepository and locationRepository fields.
     */
    internal lateinit var sdk: MochaSdkInternal

    /**
     * These lateinit fields are assigned only near the end of start, before init is set. They are
     * read only inside performInitCheck, so an uninitialised read never reaches a caller.
     */
    private lateinit var sdkFeatures: VibesModule
    private lateinit var walletSdk: MochaWalletSdk
    private lateinit var userSdk: MochaUserSdk
    private lateinit var machineLearningSdk: MachineLearningSdk
    private lateinit var bannersSdk: MochaSdkBanners
    private lateinit var searchSdk: MochaSdkSearch
    private lateinit var shopSdk: MochaShopSdk
    private lateinit var keyboardThemesSdk: MochaSdkKeyboardThemes
    private lateinit var quickLinksSdk: MochaSdkQuickLinks
    private lateinit var configSdk: MochaSdkProperties

    /**
     * SDK_STARTED and the two negative constants below are the only values start returns; start
     * signals every other failure by throwing.
     */
    @Keep
    const val SDK_STARTED = 0

    @Keep
    const val SDK_ALREADY_INITIALIZED = -1

    @Keep
    const val SDK_INIT_FAILED_DEVICE_LOCKED = -2

    /**
     * Created eagerly, so syncStatusLiveData() can be observed before start. start passes this
     * same instance into SdkComponent.
     */
    private val _syncStatusLiveData: MutableLiveData<SyncStatus> = MutableLiveData()

    /** Get the Adverts SDK */
    @JvmStatic
    fun Adverts(): MochaAdvertsSdk = performInitCheck {
        (AppComponents.adverts as AdvertsComponent)
            .advertsSdkProvider.get()
    }

    /** Get the Analytics SDK */
    @JvmStatic
    fun Analytics(): MochaAnalyticsSdk =
        performInitCheck {
            (AppComponents.analyticsComponent as AnalyticsSdkFactory)
                .analyticsSdk.get()
        }

    /** Get the Banners SDK */
    @JvmStatic
    fun Banners(): MochaSdkBanners = performInitCheck {
        bannersSdk
    }

    /** Configure properties */
    @JvmStatic
    fun Config(): MochaSdkProperties = performInitCheck {
        configSdk
    }

    /** Get the Content SDK */
    @JvmStatic
    fun Content(): MochaContentSdk =
        performInitCheck {
            (AppComponents.content as ContentSdkFactory)
                .contentSdk.get()
        }

    /** Get the Events SDK */
    @JvmStatic
    fun Events(): MochaEventsSdk = performInitCheck {
        (AppComponents.events as EventsSdkFactory)
            .eventsSdkProvider.get()
    }

    /** Get the Gifs SDK */
    @JvmStatic
    fun Gifs(): MochaGifsSdk = performInitCheck {
        // The cast throws ClassCastException if AppComponents.gifs holds a component of another
        // type, and so do the other casts in this object.
        val module = AppComponents.gifs as GifsComponent
        module.gifsRepositoryProvider.get()
    }

    /** Get the Keyboard Themes SDK */
    @JvmStatic
    fun KeyboardThemes(): MochaSdkKeyboardThemes = performInitCheck {
        keyboardThemesSdk
    }

    /** Get the Products SDK */
    @JvmStatic
    fun Products(): MochaProductsSdk = performInitCheck {
        // Unlike most accessors, this builds a new MochaProductsSdk on every call, using the
        // routes of the products module that start stored.
        val conf = AppComponents.productsComponent as ProductsModule
        MochaProductsSdk(
            conf.routes
        )
    }

    /** Get the QuickLinks SDK */
    @JvmStatic
    fun QuickLinks(): MochaSdkQuickLinks = performInitCheck {
        quickLinksSdk
    }

    /** Get the Search SDK */
    @JvmStatic
    fun Search(): MochaSdkSearch = performInitCheck {
        searchSdk
    }

    /** Get the Vibes SDK */
    @JvmStatic
    fun Vibes(): VibesRepository = performInitCheck {
        sdkFeatures.vibesRepository
    }

    /** The advertising data. This is where you will receive the [AdvertResults]. */
    @JvmStatic
    fun advertResultsLiveData(): LiveData<AdvertResults> = performInitCheck {
        // Reads the advert results through the adverts holder on the internal sdk object.
        sdk.advertsHolder.value.advertsRepository.advertResults
    }

    /** Return a cash back link for the given url that has been signed on user */
    @JvmStatic
    fun createCashBackLink(url: String): String = performInitCheck {
        // Signs the url with the link builder, using the wallet root that the builder itself
        // holds.
        sdk.monetisationRepository.linkBuilder.let {
            it.buildSignedUrl(url, it.baseUrls.walletUrl)
        }
    }

    /**
     * Creates a link - a customisable search word displayed above the keyboard to users.
     * @param url The url the user will navigate to.
     */
    @JvmStatic
    fun createMochaLink(url: String) = MochaLink(url)

    /**
     * Get the Url for a website's logo.
     * @param domain The website domain to get the logo for.
     * @param size The size of the logo, defaults to 48.
     * @param quality The quality of the logo where 100 is highest quality and 1 the lowest.
     */
    @JvmStatic
    fun getLogoForDomain(domain: String, size: Int = 48, quality: Int = 10): String = performInitCheck {
        // Delegates to the String extension getLogoForDomain, passing size and quality through
        // unchanged.
        domain.getLogoForDomain(size, quality)
    }

    /** Get the monetised link for a given domain with signed data */
    @JvmStatic
    @Throws(MochaSdkException::class)
    @Suppress("SpellCheckingInspection")
    fun getMonetisedLinkForDomain(domain: String): String = performInitCheck {
        // @Throws declares the exception so Java callers see it, both from performInitCheck and
        // from the repository lookup.
        sdk.monetisationRepository.getMonetisedLinkForDomain(domain)
    }

    val machineLearning: MachineLearningSdk
        /** Get the current Machine Learning SDK */
        get() = performInitCheck {
            machineLearningSdk
        }

    /**
     * Returns the impression counts held by the search widget component that start built.
     */
    fun getMochaSearchWidgetImpressions(): SearchWidgetImpressions = performInitCheck {
        val module = AppComponents.searchWidget as SearchComponent
        module.impressionCounts.get()
    }

    /** Get the current Sync Status */
    @JvmStatic
    fun getSyncStatus(): SyncStatus? = performInitCheck {
        (AppComponents.sync as SyncComponent)
            .changeTrackerProvider.get().syncStatus
    }

    /** Get the Shop SDK */
    fun Shop(): MochaShopSdk = performInitCheck {
        shopSdk
    }

    /** Get the User SDK */
    fun User(): MochaUserSdk = performInitCheck {
        userSdk
    }

    /** User visibility of location has changed, notify the location repository */
    @JvmStatic
    fun onLocationPermissionChanged() {
        // Throws MochaSdkException before start, like the accessors, even though it returns
        // nothing.
        performInitCheck {
            sdk.locationRepository.onLocationPermissionChanged()
        }
    }

    /** Get the Wallet SDK */
    fun Wallet(): MochaWalletSdk = performInitCheck {
        walletSdk
    }

    /**
     * Shared guard for the feature accessors. It checks init first and runs the lambda only once
     * start has completed.
     */
    private fun <T> performInitCheck(function: () -> T): T {
        if (!init) {
            throw MochaSdkException("Nimbus Sdk has not been initialised")
        }
        return function()
    }

    /** Get sync status **/
    @JvmStatic
    fun syncStatusLiveData(): LiveData<SyncStatus> = _syncStatusLiveData

    /**
     * Starts the SDK allowing you to use all of its features.
     *
     * @param context The context in which the SDK should be initialized
     * @param config The configuration used to initialize the SDK
     *
     * @return Status of the SDK initialisation. Possible values: [SDK_STARTED], [SDK_ALREADY_INITIALIZED], [SDK_INIT_FAILED_DEVICE_LOCKED]
     */
    @JvmStatic
    @JvmOverloads
    fun start(context: Context, config: MochaSdkConfig, optOutOfEvents: Set<MochaEventType>? = null): Int {
        // Must run on the main looper. start only runs on one thread, so reading and setting init
        // here never overlap between two calls.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw MochaSdkException("Initialize must be called on main thread")
        }

        // A repeated call returns at once and ignores the new config and optOutOfEvents.
        if (init) {
            return SDK_ALREADY_INITIALIZED
        }

        // Records the start time and the current depth before the depth is raised. If stackDepth
        // is 0, the init trace gets level 0 and is later printed without indent.
        TraceRegistry.traces["init"] = TraceRegistry.Trace(System.currentTimeMillis(), TraceRegistry.stackDepth)

        // Every return after this point lowers the depth again, so callers see a balanced count.
        ++TraceRegistry.stackDepth

        // Nothing has been built yet at this point, so a locked device leaves no component behind.
        // The depth is lowered here because this early return skips the decrement at the end.
        if (context.isDeviceLocked()) {
            Logger.warn("SDK cannot be started because device is locked")
            --TraceRegistry.stackDepth
            return SDK_INIT_FAILED_DEVICE_LOCKED
        }

        Logger.debug("Initialize Nimbus SDK")

        // Must come first, because later steps read campaignId, testVariant, sandbox and
        // admobConfig from sdk.config.
        sdk = MochaSdkInternal(config)

        // Components receive the application context rather than the caller's, so a passed
        // Activity is not held by them.
        val app = context.applicationContext

        val syncStatus: MutableLiveData<SyncStatus> = _syncStatusLiveData

        // Loads the time-zone data for the date-time backport before any adapter or component
        // built below can use it.
        AndroidThreeTen.init(app)

        // This one Moshi instance, with the SDK's response, date-time, trigger-condition and
        // implementation-config adapters, is shared by the database converters, the framework and
        // the search widget.
        val moshi = Moshi.Builder()
            .add(apiResponseAdapterFactory)
            .add(LocalDateTimeJsonAdapter())
            .add(ApiTriggerConditionContextContextAdapter())
            .add(ApiImplementationConfigAdapter())
            .build()

        // Key spec under the given alias: a 256-bit key for encrypting and decrypting in GCM mode
        // with no padding, which MasterKey uses to protect the preferences file.
        val spec = KeyGenParameterSpec.Builder(
            "_androidx_security_master_key_",
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .build()
        val masterKeyBuilder = androidx.security.crypto.MasterKey.Builder(app)
        masterKeyBuilder.setKeyGenParameterSpec(spec)
        // Preference keys are encrypted with AES256_SIV, which always gives the same output for
        // the same key, so lookups still work; values use AES256_GCM.
        val prefs = androidx.security.crypto.EncryptedSharedPreferences.create(
            app,
            "mocha_preferences",
            masterKeyBuilder.build(), androidx.security.crypto.EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, androidx.security.crypto.EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        ) as androidx.security.crypto.EncryptedSharedPreferences

        val dataStore = SdkPreferences(moshi, prefs)

        // Set before the database component below is built, so its converters find a Moshi
        // instance.
        DatabaseConverters.moshi = moshi

        // noBackupFilesDir is left out of Android's automatic backup, so the database file stays
        // on this device.
        val databaseFile = File(
            app.noBackupFilesDir,
            "mocha.db"
        )

        AppComponents.database = DatabaseComponent(
            app,
            dataStore,
            databaseFile.path
        )

        // The servers' setting (mocha_servers_base_url) applies unless the host named the servers first.
        if (BaseUrls.servers == null) BaseUrls.servers = app.getString(com.jalbedor.keyboard.R.string.mocha_servers_base_url)

        val campaignId = sdk.config.campaignId
        val testVariant = sdk.config.testVariant
        // The sandbox flag picks the sandbox pair of auth and wallet roots; otherwise the live
        // pair is used.
        val baseUrls = if (sdk.config.sandbox) {
            BaseUrls(
                "https://auth-sandbox.accounts.example/",
                "https://wallet-sandbox.accounts.example/"
            )
        } else {
            BaseUrls(
                "https://auth.accounts.example/",
                "https://wallet.accounts.example/"
            )
        }

        // Needs the database component stored just above; its session holder goes into the
        // framework component.
        val sessionHolder = (AppComponents.database as DatabaseComponent).sessionProvider.get()

        // From here on, every step casts AppComponents.framework back to SdkComponent, so this
        // assignment has to come before all of them.
        AppComponents.framework = SdkComponent(
            ComponentBuilder(),
            AppDependencies.component,
            dataStore,
            moshi,
            campaignId,
            testVariant,
            baseUrls,
            sessionHolder,
            syncStatus,
        )

        val adClickedListener = SetupAppComponent.getInstance().adClickedListener
        val advertsComponent = AdvertsComponent(
            (AppComponents.framework as SdkComponent).storeRepository(),
            adClickedListener
        )
        AppComponents.adverts = advertsComponent
        // The result is discarded; the call only makes the adverts SDK get created during start.
        advertsComponent.advertsSdkProvider.get()

        val eventsFramework = AppComponents.framework as SdkComponent
        val eventsComponent = EventsSdkFactory(
            ComponentBuilder(),
            eventsFramework.context(),
            eventsFramework.moshi,
            eventsFramework.baseUrls,
            eventsFramework.preferences,
            eventsFramework.storeRepository(),
            eventsFramework.workManagerProvider.get(),
            eventsFramework.apiKeyProvider.get()
        )
        AppComponents.events = eventsComponent
        // Opt-outs are applied before tracking starts, and a null set skips them. startTracking
        // runs through runAsyncWithCallback with no callback, so start does not wait for it.
        eventsComponent.eventsSdkProvider
            .get()
            .also { eventsSdk ->
                if (optOutOfEvents != null) {
                    eventsSdk.optOutOfTrackingEvents(optOutOfEvents)
                }
                runAsyncWithCallback({ eventsSdk.startTracking() }, null)
            }

        val gifsFramework = AppComponents.framework as SdkComponent
        val gifsComponent = GifsComponent(
            GifsComponentBuilder(),
            gifsFramework.context(),
            gifsFramework.moshi,
            gifsFramework.apiKeyProvider.get()
        )
        AppComponents.gifs = gifsComponent
        gifsComponent.gifsRepositoryProvider.get()

        (AppComponents.framework as SdkComponent)
            .let {
                // Builds the sync component from the framework's providers. The sync-repository
                // block further down needs it.
                AppComponents.sync = SyncComponent(
                    AppComponents(),
                    it.context(),
                    it.moshi,
                    it.settings,
                    it.storeRepository(),
                    it.stateHolderProvider.get(),
                    it.preferences,
                    it.baseUrls,
                    it.workManagerProvider.get(),
                    it.contentDataProvider.get(),
                    it.apiKeyProvider.get(),
                    it.quickLinksProvider.get(),
                    it.sessionHolder,
                    it.syncStatusLiveData,
                )
            }

        // Must be built before the search widget, which needs its quick-links repository, and
        // before the monetisation and location repositories are read from it.
        AppComponents.repository = CacheAppComponent(
            AppComponents(),
            app,
            CacheConfig(0)
        )

        // The same testVariant the framework received, here wrapped in a TestVariantHolder for the
        // search component.
        val searchTestVariant = sdk.config.testVariant
        val searchFramework = AppComponents.framework as SdkComponent
        val quickLinksRepository = (AppComponents.repository as CacheAppComponent)
            .quickLinksRepository
            .get()
        val queryFlow = searchFramework.queryFlowProvider.get()
        AppComponents.searchWidget = SearchComponent(
            TestVariantHolder(searchTestVariant),
            SetupAppComponent.getInstance(),
            searchFramework.preferences,
            moshi,
            queryFlow,
            quickLinksRepository
        )

        // admobConfig is passed into AdmobArgs as it is, even when null.
        AppComponents.admobPluginComponent = KeyboardComponent(
            AdmobArgs(sdk.config.admobConfig, 3),
            app,
            SetupAppComponent.getInstance().logger,
            SetupAppComponent.getInstance().themeRepository
        )
        AppComponents.triggerHolder = TriggerHolder(SetupAppComponent.getInstance().logger)

        (AppComponents.framework as SdkComponent)
            .machineLearningProvider
            .get()
            .initialize(app)

        // These two repositories are what createCashBackLink, getMonetisedLinkForDomain and
        // onLocationPermissionChanged read from sdk.
        sdk.monetisationRepository =
            (AppComponents.repository as CacheAppComponent)
                .monetisationRepository
                .get()

        sdk.locationRepository =
            (AppComponents.repository as CacheAppComponent)
                .locationRepository
                .get()

        (AppComponents.sync as SyncComponent)
            .syncRepositoryProvider
            .get()
            .also { repo ->
                // Only post a status update once a client config sync has been stored
                if (null != repo.preferences.getSyncPreference("client_config-sync")) {
                    repo.logger.logDebug("** Performing postUpdateSyncStatus  **")
                    runAsync { repo.syncStatusRepository.postUpdateSyncStatus() }
                }

                // The sync worker is launched on every start, whether or not a status update was
                // posted above.
                repo.syncWorkerLauncher.launch(true, null)
            }

        // A receiver is registered on the application context for this one action.
        val nightModeFilter = IntentFilter("com.qualeren.sdk.search.UI_MODE_NIGHT")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Only the keyboard itself sends this action.
            app.registerReceiver(NightModeReceiver(), nightModeFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            // Before API 33 the receiver is registered without an export flag.
            app.registerReceiver(NightModeReceiver(), nightModeFilter)
        }

        // MobileAds is set up only when admobConfig is present and enabled; a null config or
        // enabled = false skips it.
        sdk.config.admobConfig?.takeIf { it.enabled }?.let {
            MobileAds.initialize(app)
        }

        (AppComponents.framework as SdkComponent)
            .let {
                // The vibes handle for sdkFeatures is read from this factory later in start.
                AppComponents.sdk = CoreSdkFactory(
                    it.settings,
                    it.moshi
                )
            }

        // The analytics factory is built from six click, config, search and shown providers of the
        // framework.
        val analyticsFramework = AppComponents.framework as SdkComponent
        val analyticsComponent = AnalyticsSdkFactory(
            analyticsFramework.brandClickProvider.get(),
            analyticsFramework.configRouteProvider.get(),
            analyticsFramework.productClickProvider.get(),
            analyticsFramework.quickLinkClickProvider.get(),
            analyticsFramework.personalisedSearchProvider.get(),
            analyticsFramework.quickLinksShownProvider.get(),
        )
        AppComponents.analyticsComponent = analyticsComponent
        // As with the adverts and content SDKs, get() is called only to create the SDK during
        // start.
        analyticsComponent.analyticsSdk.get()

        val contentComponent = ContentSdkFactory(
            (AppComponents.framework as SdkComponent).contentDataProvider.get()
        )
        AppComponents.content = contentComponent
        contentComponent.contentSdk.get()

        AppComponents.productsComponent = ProductsModule(
            (AppComponents.framework as SdkComponent).productClickProvider.get()
        )

        (AppComponents.framework as SdkComponent).let {
            AppComponents.shopComponent = ShopComponent(it.preferences, it.productClickProvider.get())
        }

        (AppComponents.framework as SdkComponent).let {
            // Both userSdk and walletSdk are read from this component near the end of start.
            AppComponents.walletComponent = WalletComponentImpl(
                androidx.activity.WalletModule(),
                it.context(),
                it.moshi,
                it.baseUrls,
                it.preferences,
            )
        }

        // These four facades take no arguments, so they can be built here without the components.
        configSdk = MochaSdkProperties()
        keyboardThemesSdk = MochaSdkKeyboardThemes()
        bannersSdk = MochaSdkBanners()
        quickLinksSdk = MochaSdkQuickLinks()

        shopSdk =
            (AppComponents.shopComponent as ShopComponent).shopSdkProvider.get()

        searchSdk = MochaSdkSearch()

        userSdk = (AppComponents.walletComponent as WalletComponentImpl).userSdkProvider.get()

        sdkFeatures = (AppComponents.sdk as CoreSdkFactory).vibesHandle.get()

        walletSdk = (AppComponents.walletComponent as WalletComponentImpl).walletSdkProvider.get()

        machineLearningSdk =
            MachineLearningSdk((AppComponents.framework as SdkComponent).machineLearningProvider.get())

        // Set only after every lateinit field above has been assigned, so no guarded accessor can
        // reach an unassigned one.
        init = true

        // Ends the init trace. Other traces keep whatever lastAccess they recorded.
        TraceRegistry.traces["init"]?.lastAccess = System.currentTimeMillis()

        // Balances the increment made after the init trace was recorded.
        --TraceRegistry.stackDepth

        TraceRegistry.traces.forEach {
            // Only traces over 10 ms are logged. A trace with startTime 1000 and lastAccess 1012
            // prints "12ms - init".
            if (it.value.lastAccess - it.value.startTime > 10) {
                Logger.tag("Trace")
                var str = ""
                // Adds two spaces per level above 1. Level 3 runs for 1 and 2 and gives four
                // spaces; levels 0 and 1 give none.
                for (idx in 1 until it.value.stackLevel) {
                    str += "  "
                }
                Logger.debug("${str}${it.value.lastAccess - it.value.startTime}ms - ${it.key}")
            }
        }
        // Cleared so the same traces are not printed again.
        TraceRegistry.traces.clear()
        return SDK_STARTED
    }

    private fun Context.isDeviceLocked(): Boolean {
        // The unlocked check exists only from API 24. Before that, this method always reports the
        // device as unlocked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val userManager =
                getSystemService(Context.USER_SERVICE) as UserManager
            // Until the user first unlocks after boot, credential-encrypted storage, where
            // noBackupFilesDir and shared preferences live by default, cannot be used.
            if (!userManager.isUserUnlocked) {
                return true
            }
        }
        return false
    }
}
