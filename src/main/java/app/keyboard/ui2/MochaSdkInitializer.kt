/*
 * Boots the keyboard's monetization SDK once per process. It builds the dependency graph from the
 * given config, publishes it through two static holders and wires the theme and core-module
 * helpers, then starts MochaSdk. Next it hooks the settings store's two sync-status observers to
 * the SDK's sync LiveData, and turns each analytic event type it recognises into a button-tap or
 * screen-shown event on the app logger. Last, it runs the Datadog initializer. Later steps read
 * the graph back from the holders, so storing it must come first.
 */
package app.keyboard.ui2

import android.content.Context
import com.qualeren.keyboard.framework.vibesSyncStatus.internal.SimpleMochaSyncStatus
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.MochaSdkConfig
import com.qualeren.sdk.analytics.AnalyticEvent
import dagger.internal.DoubleCheck
import app.keyboard.setup.AppComponent as SetupAppComponent
import app.di2.AppComponent
import app.di2.AppDependencies
import analytics.AnalyticsEvent
import analytics.AnalyticsScreen
import app.keyboard.collections.CollectionUtils2
import util.CursorUtil
import app.keyboard.di.CoreModule
import app.analytics.datadog.DatadogInitializer
import app.keyboard.theme.ThemeProvider
import app.livescore.fixture.FixtureTextBinder

/**
 * Kotlin object, so the guard below is shared by every caller in the process.
 */
object MochaSdkInitializer {
    private var initialized = false

    /**
     * Must run on the main thread, because LiveData's observeForever and removeObserver assert it;
     * config supplies the campaign, the test variant and optional AdMob settings.
     */
    fun initialize(context: Context, config: MonetizationConfig) {
        // The flag is set before any work, so a second call returns at once even if the first one
        // threw partway through.
        if (initialized) return
        initialized = true

        com.bumptech.glide.manager.g_2.q()
        val applicationContext = context.applicationContext

        // Built from the application context rather than the caller's context, so the long-lived
        // graph holds no shorter-lived context.
        val appComponent = AppComponent(
            textBinder = FixtureTextBinder(),
            context = applicationContext,
            monetizationConfig = config
        )
        // The same instance goes into both holders; the lines below read it back from them, so
        // these assignments must come first.
        SetupAppComponent.Holder.privateInstance = appComponent
        AppDependencies.ServiceHolder.component = appComponent

        com.bumptech.glide.manager.g_2.q()

        // Both helpers are built from the component just stored, and enabled is switched on only
        // after coreModule is assigned.
        CursorUtil.themeProvider = ThemeProvider(SetupAppComponent.Holder.privateInstance)
        CollectionUtils2.coreModule = CoreModule(SetupAppComponent.Holder.privateInstance)
        CollectionUtils2.enabled = true

        // The SDK gets the campaign, test variant and AdMob settings unchanged; a null admobConfig
        // is passed through as null.
        MochaSdk.start(
            applicationContext,
            MochaSdkConfig(
                campaignId = config.campaignId,
                testVariant = config.testVariant,
                admobConfig = config.admobConfig
            )
        )

        // Read back from the holder assigned above, so it is the graph built in this call.
        val dependencies = AppDependencies.ServiceHolder.component
        val storage = dependencies.getSettingsStore()

        // Remove before adding so each observer is registered only once.
        val secondObserver = (storage.secondStrategy as SimpleMochaSyncStatus).observer
        // The cast above throws ClassCastException unless secondStrategy is a
        // SimpleMochaSyncStatus, and firstStrategy is cast the same way below; the second
        // strategy's observer is hooked before the first's.
        MochaSdk.syncStatusLiveData().removeObserver(secondObserver)
        MochaSdk.syncStatusLiveData().observeForever(secondObserver)
        val firstObserver = (storage.firstStrategy as SimpleMochaSyncStatus).observer
        MochaSdk.syncStatusLiveData().removeObserver(firstObserver)
        MochaSdk.syncStatusLiveData().observeForever(firstObserver)

        // One logger receives every analytic event mapped below.
        val logger = AppDependencies.ServiceHolder.component.getLogger()

        // observeForever keeps this observer with no lifecycle owner, and nothing here removes it.
        // Each matched event becomes one logEvent call, and an event of any type not listed logs
        // nothing. For example, a ProductClickEvent at index 2 logs buttonTapped with name
        // productSuggestion, screen SUGGESTION_BOX_PS, the product's link URL as extra and order
        // 2. A QuickLinkClickEvent with a null title logs an empty name.
        MochaSdk.Analytics().analyticEventLiveData()
            .observeForever { event ->
                when (event) {
                    is AnalyticEvent.BrandClickEvent ->
                        logger.logEvent(
                            AnalyticsEvent.buttonTapped(
                                name = "brandSuggestion",
                                screen = AnalyticsScreen.SUGGESTION_BOX_BS,
                                extra = event.brand.link.url,
                                order = event.index
                            )
                        )
                    is AnalyticEvent.ProductClickEvent ->
                        logger.logEvent(
                            AnalyticsEvent.buttonTapped(
                                name = "productSuggestion",
                                screen = AnalyticsScreen.SUGGESTION_BOX_PS,
                                extra = event.product.link.url,
                                order = event.index
                            )
                        )
                    is AnalyticEvent.ProductShareEvent ->
                        logger.logEvent(
                            AnalyticsEvent.buttonTapped(
                                name = "productShare",
                                screen = AnalyticsScreen.SUGGESTION_BOX
                            )
                        )
                    is AnalyticEvent.QuickLinkClickEvent ->
                        logger.logEvent(
                            AnalyticsEvent.buttonTapped(
                                name = event.quickLink.title ?: "",
                                screen = AnalyticsScreen.QUICKLINKS,
                                extra = event.quickLink.link.url,
                                order = event.index
                            )
                        )
                    is AnalyticEvent.SuggestionClickEvent ->
                        logger.logEvent(
                            AnalyticsEvent.buttonTapped(
                                name = "searchSuggestion",
                                screen = AnalyticsScreen.SUGGESTION_BOX_SS,
                                order = event.index
                            )
                        )
                    is AnalyticEvent.SuggestionBoxShownEvent ->
                        logger.logEvent(
                            AnalyticsEvent.screenShown(
                                AnalyticsScreen.SUGGESTION_BOX
                            ).apply {
                                // Adds a screen_type parameter to the shown event:
                                // personalised_search when the event reports personalised search
                                // on, personalised_search_off otherwise.
                                putString(
                                    "screen_type",
                                    if (event.isPersonalisedSearchEnabled)
                                        "personalised_search"
                                    else
                                        "personalised_search_off"
                                )
                            }
                        )
                    is AnalyticEvent.QuickLinksShownEvent ->
                        logger.logEvent(
                            AnalyticsEvent.screenShown(
                                AnalyticsScreen.QUICKLINKS
                            )
                        )
                    is AnalyticEvent.RecentSearchEvent.AllShown ->
                        logger.logEvent(
                            AnalyticsEvent.screenShown(
                                AnalyticsScreen.RECENT_SEARCHES
                            )
                        )
                    is AnalyticEvent.RecentSearchEvent.EntryClick ->
                        logger.logEvent(
                            AnalyticsEvent.buttonTapped(
                                name = "recentSearch",
                                screen = AnalyticsScreen.RECENT_SEARCHES,
                                order = event.index
                            )
                        )
                    is AnalyticEvent.RecentSearchEvent.EntryDelete ->
                        logger.logEvent(
                            AnalyticsEvent.buttonTapped(
                                name = "delete",
                                screen = AnalyticsScreen.RECENT_SEARCHES,
                                order = event.index
                            )
                        )
                    is AnalyticEvent.RecentSearchEvent.AllClearedClick ->
                        logger.logEvent(
                            AnalyticsEvent.buttonTapped(
                                name = "clear_all",
                                screen = AnalyticsScreen.RECENT_SEARCHES
                            )
                        )
                    is AnalyticEvent.PersonalisedSearchChangedEvent ->
                        logger.logEvent(
                            AnalyticsEvent.buttonTapped(
                                name = "personalised_search",
                                screen = AnalyticsScreen.SUGGESTION_BOX,
                                extra = if (event.enabled) "ON" else "OFF"
                            )
                        )
                    is AnalyticEvent.PersonalisedSearchShowInfoPressedEvent ->
                        logger.logEvent(
                            AnalyticsEvent.buttonTapped(
                                name = "personalised_search_info_opened",
                                screen = AnalyticsScreen.SUGGESTION_BOX
                            )
                        )
                    is AnalyticEvent.PersonalisedSearchCloseInfoPressedEvent ->
                        logger.logEvent(
                            AnalyticsEvent.buttonTapped(
                                name = "personalised_search_info_closed",
                                screen = AnalyticsScreen.SUGGESTION_BOX
                            )
                        )
                }
            }

        // DoubleCheck.provider creates the datadog instance on first get and then reuses it. Each
        // initializer in the set runs once, here.
        val initializerComponent = AppDependencies.ServiceHolder.component
        // Runs last, after the graph, the SDK and the observers are set up; the set holds a single
        // DatadogInitializer built from the component's provider and context.
        setOf(
            DatadogInitializer(
                DoubleCheck.provider(initializerComponent.datadogProvider),
                initializerComponent.context
            )
        )
            .forEach { it.execute() }
    }
}
