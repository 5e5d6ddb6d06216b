package com.qualeren.sdk.search.internal.vm

import com.qualeren.sdk.internal.framework.route.AnalyticsRouter
import com.qualeren.sdk.internal.framework.route.DialogRouter
import com.qualeren.sdk.internal.framework.route.NavigationRouter
import com.qualeren.sdk.internal.framework.route.ProductClickHandler
import com.qualeren.sdk.internal.framework.route.SearchRouter
import com.qualeren.sdk.internal.framework.route.SettingsRouter
import com.qualeren.sdk.internal.framework.route.ShareRouter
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
     * Each holder injects itself in its init block, so all lateinit fields are set once this
     * object is constructed.
     */
    val repositories = RepositoryDependencies()
    val routers = RouterDependencies()

    /**
     * Delegates to the routers holder, so it returns whatever instance was injected there.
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
         * Injection runs during construction. Reading any field before the component has injected
         * it throws UninitializedPropertyAccessException.
         */
        init {
            AppComponents.repository.inject(this)
        }
    }

    internal class RouterDependencies {
        @Inject
        lateinit var searchRouter: SearchRouter

        @Inject
        lateinit var webRouter: ProductClickHandler

        @Inject
        lateinit var navigationRouter: NavigationRouter

        @Inject
        lateinit var dialogRouter: DialogRouter

        @Inject
        lateinit var analyticsRouter: AnalyticsRouter

        @Inject
        lateinit var shareRouter: ShareRouter

        @Inject
        lateinit var settingsRouter: SettingsRouter

        /**
         * Routers come from the framework component, while repositories come from the repository
         * component.
         */
        init {
            AppComponents.framework.inject(this)
        }
    }
}
