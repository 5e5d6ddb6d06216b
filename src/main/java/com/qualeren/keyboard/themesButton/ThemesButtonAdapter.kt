/*
 * Builds the toolbar button for themes, wiring a per-call dependency graph by hand instead of
 * through generated components. create takes the app-wide AppComponent and the keyboard's
 * KeyboardComponent and hands ThemesButton a lazily built presenter, the navigator, a notification
 * count handler and the image loader. createPresenterComponent wraps each component in small
 * providers, layers a repository, themes provider, picker presenter and browser service factory on
 * them, and returns the ViewModelFactory at the top. Nothing is built until the lazy presenter is
 * first read.
 */
package com.qualeren.keyboard.themesButton

import analytics.AnalyticsTracker
import android.content.Context
import androidx.annotation.Keep
import com.qualeren.keyboard.framework.kbconfig.KeyboardToolbarButton
import com.jalbedor.buttons.ToolbarButtonAdapter
import common.ContextComponentFactory
import di.providers.IndexedProvider
import app.factory.BrowserServiceFactory
import app.factory.ViewModelFactory
import dagger.internal.DoubleCheck
import picker.ThemePickerPresenter
import picker.ThemePickerRepository
import providers.ComponentProvider
import app.di.providers.ContextProvider
import app.di.providers.HandlerProvider
import app.di.providers.LifecycleOwnerProvider
import app.di.providers.ResourcesProvider
import app.di.providers.SettingsProvider
import app.di.providers.StoreProvider
import app.di.providers.ThemesButton
import providers.ThemesProvider
import app.di.providers.TrackerProvider
import app.di.providers.ViewsHandlerProvider
import app.search.SearchImpressionsProvider
import app.keyboard.setup.AppComponent
import app.keyboard.ui2.ButtonNotificationCountHandler
import app.keyboard.ui2.KeyboardComponent
import app.keyboard.ui2.ToolbarButton

@Keep
class ThemesButtonAdapter : ToolbarButtonAdapter {
    override fun create(
        context: Context,
        components: KeyboardComponent,
        button: KeyboardToolbarButton
    ): ToolbarButton {
        val appComponent = AppComponent.privateInstance
        // DoubleCheck.lazy memoizes the factory, so the whole graph below is built on the first
        // get and reused after that.
        val presenter = DoubleCheck.lazy(createPresenterComponent(components, appComponent))
        return ThemesButton(
            presenter,
            components.navigator,
            ButtonNotificationCountHandler(components.lifecycleOwner, appComponent.vibesRepository, appComponent.context),
            appComponent.imageLoader
        )
    }

    /**
     * Each call builds fresh providers, so two buttons never share these instances; within one
     * call, settingsProvider, storeProvider and the context, views handler and lifecycle providers
     * are shared by every consumer.
     */
    private fun createPresenterComponent(
        components: KeyboardComponent,
        appComponent: AppComponent,
    ): ViewModelFactory {
        val appContextProvider = ContextProvider(appComponent)
        val viewsHandlerProvider = ViewsHandlerProvider(components)
        val lifecycleOwnerProvider = LifecycleOwnerProvider(components)
        val settingsProvider = SettingsProvider(appComponent)
        val storeProvider = StoreProvider(appComponent)

        val themePickerRepository = ThemePickerRepository(
            settingsProvider,
            storeProvider,
            0,
        )

        val themesProvider = ThemesProvider(
            settingsProvider,
            IndexedProvider.create(settingsProvider),
            appContextProvider,
            0,
        )

        // The memoizing wrapper means the presenter and the browser service factory both receive
        // one cached themes instance rather than each creating its own.
        val themesProviderWrapped = DoubleCheck.provider(themesProvider)

        val themePickerPresenter = ThemePickerPresenter(
            appContextProvider,
            viewsHandlerProvider,
            lifecycleOwnerProvider,
            themePickerRepository,
            themesProviderWrapped
        )

        val browserServiceFactory = BrowserServiceFactory(
            appContextProvider,
            viewsHandlerProvider,
            lifecycleOwnerProvider,
            themePickerPresenter,
            themesProviderWrapped
        )

        // The returned factory is passed to DoubleCheck.lazy above, so it is used as the provider
        // of the button's presenter.
        return ViewModelFactory(
            browserServiceFactory,
            settingsProvider,
            ComponentProvider(appComponent),
            SearchImpressionsProvider(
                AnalyticsTracker.create(appContextProvider, HandlerProvider(appComponent)),
                ContextComponentFactory.create(appContextProvider)
            ),
            TrackerProvider(appComponent),
            ResourcesProvider(appComponent),
            lifecycleOwnerProvider,
            viewsHandlerProvider,
            storeProvider
        )
    }
}
