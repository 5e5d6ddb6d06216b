/*
 * Toolbar button adapter that wires the live-score card's object graph by hand each time create()
 * runs. App-level providers are built from the AppComponent holder and keyboard-level ones from
 * the KeyboardComponent. These are composed into the network, repository, view and presenter
 * providers, and a LiveScoreTile is returned. Only the styles and presenter providers are wrapped
 * in DoubleCheck, so each of those yields one instance per create() call. @Keep stops code
 * shrinking from removing or renaming the class.
 */
package com.qualeren.keyboard.livescore

import android.content.Context
import androidx.annotation.Keep
import app.di3.ActiveItemStylesProvider
import app.di3.AnalyticsBackendProvider
import app.di3.ApiClientProvider
import app.di3.ContextProvider
import app.di3.EditorProvider
import app.di3.HandlerProvider
import app.di3.LifecycleOwnerProvider
import app.di3.LiveScoreFactory
import app.di3.LiveScorePresenter
import app.di3.LiveScoreRepositoryProvider
import app.di3.LiveScoreSocketRepositoryProvider
import app.di3.LiveScoreTile
import app.di3.LoggingInterceptorProvider
import app.di3.NetworkClientProvider
import app.di3.NetworkMonitorProvider
import app.di3.NoNetworkInterceptorProvider
import app.di3.PreferencesStoreProvider
import app.di3.SharedPreferencesProvider
import app.di3.ThemeStoreProvider
import app.di3.VibesRepositoryProvider
import app.di3.ViewModelFactory
import app.keyboard.setup.AppComponent
import app.keyboard.ui2.KeyboardComponent
import app.keyboard.ui2.ToolbarButton
import app.livescore.ui.LiveScoreStyles
import app.search.SearchImpressionsProvider
import app.themes2.ThemeStoreContract
import com.jalbedor.buttons.ToolbarButtonAdapter
import com.qualeren.keyboard.framework.kbconfig.KeyboardToolbarButton
import com.qualeren.keyboard.livescore.api.factory.LiveScoreApiClientFactory_Factory
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import di.providers.BackgroundStyles
import di.providers.IndexedProvider
import platform.ResourcesProvider
import session.SessionController

/**
 * The live-score toolbar button: builds the card's graph for this keyboard (the di3 providers ->
 * LiveScoreFactory -> the presenter, LiveScoreTile) and returns the tile.
 */
@Keep
class LiveScoreButtonAdapter : ToolbarButtonAdapter {

    /**
     * Nothing is cached between calls. A second call builds a separate graph, with its own styles
     * instance and its own presenter.
     */
    override fun create(
        context: Context,
        components: KeyboardComponent,
        button: KeyboardToolbarButton,
    ): ToolbarButton {
        // Every app-level provider below takes this component. The views handler, lifecycle owner
        // and editor providers take the keyboard's components instead.
        val appComponent = AppComponent.Holder.privateInstance
        val contextProvider = ContextProvider(appComponent)
        val themeStoreProvider = ThemeStoreProvider(appComponent)
        // One styles instance for the card's view and its card styler.
        val stylesProvider = DoubleCheck.provider(Factory {
            LiveScoreStyles(
                contextProvider.get() as Context,
                themeStoreProvider.get() as ThemeStoreContract,
                IndexedProvider(themeStoreProvider, 0).get() as BackgroundStyles
            )
        })
        // Type 0: a new LiveScoreViewImpl each time the card opens.
        val viewProvider = ViewModelFactory(
            contextProvider,
            app.di3.ViewsHandlerProvider(components),
            LifecycleOwnerProvider(components),
            stylesProvider,
            ActiveItemStylesProvider(appComponent),
            IndexedProvider(stylesProvider, 1),
            0
        )
        // This one SessionController is passed both to the impressions provider and as the last
        // argument of LiveScoreFactory.
        val toastPresenterProvider = SessionController(contextProvider, HandlerProvider(appComponent))
        // Each interceptor provider goes to both the socket's ApiClientProvider and the REST
        // client factory, so both clients are built from the same two providers.
        val noNetworkInterceptorProvider = NoNetworkInterceptorProvider(appComponent)
        val loggingInterceptorProvider = LoggingInterceptorProvider(appComponent)
        // Used in two places: by the presenter's factory, and resolved immediately for the tile's
        // first argument.
        val analyticsBackendProvider = AnalyticsBackendProvider(appComponent)
        // DoubleCheck memoizes the factory under a lock, so within this graph the presenter is
        // created at most once, however many times it is asked for.
        val presenterProvider = DoubleCheck.provider(
            LiveScoreFactory(
                SearchImpressionsProvider(toastPresenterProvider, ResourcesProvider.create(contextProvider)),
                VibesRepositoryProvider(appComponent),
                NetworkMonitorProvider(appComponent),
                viewProvider,
                EditorProvider(components),
                contextProvider,
                analyticsBackendProvider,
                LiveScoreSocketRepositoryProvider(ApiClientProvider(noNetworkInterceptorProvider, loggingInterceptorProvider)),
                DoubleCheck.provider(PreferencesStoreProvider(SharedPreferencesProvider(typed(contextProvider)))),
                LiveScoreRepositoryProvider(
                    LiveScoreApiClientFactory_Factory(
                        typed(noNetworkInterceptorProvider),
                        typed(loggingInterceptorProvider),
                        typed(NetworkClientProvider.InstanceHolder.INSTANCE)
                    )
                ),
                toastPresenterProvider
            )
        )
        // The presenter provider is cast to Provider<LiveScorePresenter> so that DoubleCheck.lazy
        // yields a typed Lazy. No presenter is built until the tile first calls get() on that
        // Lazy.
        @Suppress("UNCHECKED_CAST")
        return LiveScoreTile(
            analyticsBackendProvider.get() as analytics.AnalyticsBackend,
            components.navigator,
            DoubleCheck.lazy(presenterProvider as javax.inject.Provider<LiveScorePresenter>),
            components.lifecycleOwner
        ).apply {
            label = "livescore"
        }
    }

    /** The generated providers are raw; the typed constructors take them as what they give. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> typed(provider: javax.inject.Provider<*>): javax.inject.Provider<T> = provider as javax.inject.Provider<T>
}
