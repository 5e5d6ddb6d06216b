package common

import android.content.Context
import app.search.SearchStore
import dagger.internal.Factory
import javax.inject.Provider

/** Builds a new SearchStore over the context on every get (the error presenter's second part). */
class ContextComponentFactory(private val contextProvider: Provider<Context>) : Factory<SearchStore> {
    override fun get(): SearchStore = SearchStore(contextProvider.get())

    companion object {
        @JvmStatic
        fun create(contextProvider: Provider<Context>): ContextComponentFactory = ContextComponentFactory(contextProvider)
    }
}
