/*
 * Gathers the injected repositories and routers that the search view model uses. Constructing it
 * builds two holders, and each holder fills its lateinit fields from an AppComponents component in
 * its own init block. The other properties hand out these same two holder instances under other
 * names: routes is the same object as routers, and analytics returns the repositories holder.
 */
package com.qualeren.sdk.search.internal.vm

import com.qualeren.sdk.internal.framework.route.QuickLinksShownTracker as AnalyticsRouter
import com.qualeren.sdk.internal.framework.route.ConfigRouteHolder as DialogRouter
import com.qualeren.sdk.internal.framework.route.ConfigRouteEvents as NavigationRouter
import com.qualeren.sdk.internal.framework.route.ProductClickHandler
import com.qualeren.sdk.internal.framework.route.BrandClickHandler as SearchRouter
import com.qualeren.sdk.internal.framework.route.QuickLinkClickHandler as SettingsRouter
import com.qualeren.sdk.internal.framework.route.PersonalisedSearchEvents as ShareRouter
import com.qualeren.sdk.internal.repository.ime.ImeKeyboardContextResolver
import com.qualeren.sdk.internal.repository.qa.QaRepository
import com.qualeren.sdk.internal.repository.quicklinks.QuickLinksRepository
import com.qualeren.sdk.internal.repository.search.SearchController
import di.modules.AppComponents
import javax.inject.Inject

/**
 * Holds repositories and routers injected from the SDK components.
 */
internal class ViewModelDependencies {
    /**
     * Constructing each holder runs its injection immediately, so creating ViewModelDependencies
     * also performs both injections.
     */
    val repositories = RepositoryDependencies()
    val routers = RouterDependencies()

    /** The routers under the name the merged Java click listeners read them by. */
    @JvmField
    val routes: RouterDependencies = routers

    /** The repositories under the name the search widget reads them by. */
    val analytics: RepositoryDependencies
        get() = repositories

    /**
     * This shortcut reads the router holder's lateinit field, which throws
     * UninitializedPropertyAccessException if injection did not set it.
     */
    val analyticsRouter: AnalyticsRouter
        get() = routers.analyticsRouter

    internal class RepositoryDependencies {
        @Inject
        lateinit var quickLinksRepository: QuickLinksRepository

        @Inject
        lateinit var qaRepository: QaRepository

        @Inject
        lateinit var imeRepository: ImeKeyboardContextResolver

        @Inject
        lateinit var searchRepository: SearchController

        /**
         * Injection runs in init, after the field declarations, so each field is set by the time
         * construction returns, provided the repository component supplies a value for it.
         */
        init {
            AppComponents.repository.inject(this)
        }
    }

    internal class RouterDependencies {
        @Inject
        lateinit var brandRouter: SearchRouter

        @Inject
        lateinit var productRouter: ProductClickHandler

        @Inject
        lateinit var suggestionRouter: NavigationRouter

        @Inject
        lateinit var recentSearchRouter: DialogRouter

        @Inject
        lateinit var analyticsRouter: AnalyticsRouter

        @Inject
        lateinit var personalisedSearchRouter: ShareRouter

        @Inject
        lateinit var quickLinkRouter: SettingsRouter

        /**
         * Here the framework component injects the routers, while the repository holder uses the
         * repository component.
         */
        init {
            AppComponents.framework.inject(this)
        }
    }
}
