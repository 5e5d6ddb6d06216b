/*
 * Injects the FTS searchers by hand. Each read of framework wraps the current SdkComponent in a
 * new SearcherInjector, and each overload fills the base FtsSearcher fields before its own.
 */
package core

import com.qualeren.sdk.internal.framework.di.SdkComponent
import com.qualeren.sdk.internal.repository.search.BrandSearcher
import com.qualeren.sdk.internal.repository.search.FtsSearcher
import com.qualeren.sdk.internal.repository.search.ProductSearcher
import com.qualeren.sdk.internal.repository.search.VibeSearcher
import di.modules.AppComponents

/** The SDK framework component (AppComponents.framework), as the FTS searchers inject themselves from it. */
internal val framework: SearcherInjector get() = SearcherInjector(AppComponents.framework as SdkComponent)

/** Fills the searchers' @Inject fields from the framework component. */
internal class SearcherInjector(private val component: SdkComponent) {

    // Every overload runs this first: settings becomes the proxy, and the query generator comes
    // from dbProvider.
    fun inject(searcher: FtsSearcher<*, *>) {
        searcher.proxy = component.settings
        searcher.sqlQueryGenerator = component.dbProvider.get()
    }

    // The cast picks the base overload, since without it the call would resolve to this overload
    // again and recurse.
    fun inject(searcher: BrandSearcher) {
        inject(searcher as FtsSearcher<*, *>)
        searcher.linkFactory = component.linkBuilder()
    }

    fun inject(searcher: ProductSearcher) {
        inject(searcher as FtsSearcher<*, *>)
        searcher.linkFactory = component.linkBuilder()
    }

    fun inject(searcher: VibeSearcher) {
        inject(searcher as FtsSearcher<*, *>)
        searcher.moshi = component.dispatcher
    }
}
