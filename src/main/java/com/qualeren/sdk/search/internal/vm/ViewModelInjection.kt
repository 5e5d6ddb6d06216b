package com.qualeren.sdk.search.internal.vm

import com.qualeren.sdk.internal.di.component.AppComponent
import com.qualeren.sdk.internal.framework.di.FrameworkHolder
import com.qualeren.sdk.internal.framework.di.SdkComponent

/**
 * The injection ViewModelDependencies' holders ask for: `AppComponents.repository.inject(this)`.
 * AppComponents.repository is the repositories' component (an AppComponent, held as Any), so the
 * call is an extension on Any that casts it, as MochaSdk's other readers of it do.
 */
internal fun Any.inject(repositories: ViewModelDependencies.RepositoryDependencies) {
    val component = this as AppComponent
    repositories.quickLinksRepository = component.quickLinksRepositoryProvider.get()
    repositories.qaRepository = component.qaRepositoryProvider.get()
    repositories.imeRepository = component.imeKeyboardContextResolverProvider.get()
    repositories.searchRepository = component.searchControllerProvider.get()
}

/**
 * `AppComponents.framework.inject(this)`: the routers come from the SDK framework component
 * (SdkComponent), each from the provider that builds its click handler or event holder.
 */
internal fun FrameworkHolder.inject(routers: ViewModelDependencies.RouterDependencies) {
    val component = this as SdkComponent
    routers.brandRouter = component.brandClickProvider.get()
    routers.productRouter = component.productClickProvider.get()
    routers.suggestionRouter = component.configRouteProvider.get()
    routers.recentSearchRouter = component.routeUpdaterProvider.get()
    routers.analyticsRouter = component.quickLinksShownProvider.get()
    routers.personalisedSearchRouter = component.personalisedSearchProvider.get()
    routers.quickLinkRouter = component.quickLinkClickProvider.get()
}
