/*
 * Builds a new MiviLorPresenter on each get() from a mix of sources. The app component is reached
 * by casting the schedulers provider to PreferencesProvider and supplies the repository,
 * dispatcher and event bus. The keyboard component is reached by casting the editor provider to
 * EditorProvider and supplies the keyboard analytics. The error presenter, lifecycle registry,
 * views, date formatter, context, size-change registry, navigator, analytics backend and editor
 * come from their own providers' get(), and the view provider goes in as the Provider object
 * itself.
 */
package hub;

import android.content.Context;

import analytics.AnalyticsBackend;
import app.keyboard.setup.AppComponent;
import app.keyboard.ui2.KeyboardComponent;
import app.keyboard.ui2.KeyboardEditor;
import app.keyboard.ui2.KeyboardViews;
import app.keyboard.ui2.LifecycleObserverRegistry;
import app.keyboard.ui2.Navigator;
import app.keyboard.ui2.SizeChangedRegistry;
import app.mivilor.MiviLor;
import app.mivilor.MiviLorPresenter;
import app.search.ErrorPresenter;
import app.util.RelativeDateFormatter;
import providers.EditorProvider;
import providers.PreferencesProvider;

/**
 * Creates the social hub's [MiviLorPresenter] from its providers; the view provider is passed on
 * unresolved. Each call builds a new presenter.
 */
public final class SocialHubPresenterFactory implements dagger.internal.Factory<MiviLor.MiviLorPresenter> {
    public final javax.inject.Provider errorPresenterProvider;
    /**
     * Only its source is read, through the PreferencesProvider cast; get() is not called on it.
     */
    public final javax.inject.Provider schedulersProvider;
    /**
     * Never resolved here; the presenter receives this Provider object rather than a view.
     */
    public final javax.inject.Provider viewProvider;
    public final javax.inject.Provider linkNavigatorProvider;
    public final javax.inject.Provider networkObserverProvider;
    public final javax.inject.Provider editorProvider;
    public final javax.inject.Provider navigatorProvider;
    public final javax.inject.Provider humanDateFormatterProvider;
    public final javax.inject.Provider contextProvider;
    public final javax.inject.Provider keysHandlerProvider;
    public final javax.inject.Provider viewsHandlerProvider;
    public final javax.inject.Provider analyticsProvider;
    public final javax.inject.Provider lifecycleOwnerProvider;
    public final javax.inject.Provider keyboardAnalyticsProvider;

    public SocialHubPresenterFactory(javax.inject.Provider errorPresenterProvider, javax.inject.Provider schedulersProvider, javax.inject.Provider viewProvider, javax.inject.Provider linkNavigatorProvider, javax.inject.Provider networkObserverProvider, javax.inject.Provider editorProvider, javax.inject.Provider navigatorProvider, javax.inject.Provider humanDateFormatterProvider, javax.inject.Provider contextProvider, javax.inject.Provider keysHandlerProvider, javax.inject.Provider viewsHandlerProvider, javax.inject.Provider analyticsProvider, javax.inject.Provider lifecycleOwnerProvider, javax.inject.Provider keyboardAnalyticsProvider) {
        this.errorPresenterProvider = errorPresenterProvider;
        this.schedulersProvider = schedulersProvider;
        this.viewProvider = viewProvider;
        this.linkNavigatorProvider = linkNavigatorProvider;
        this.networkObserverProvider = networkObserverProvider;
        this.editorProvider = editorProvider;
        this.navigatorProvider = navigatorProvider;
        this.humanDateFormatterProvider = humanDateFormatterProvider;
        this.contextProvider = contextProvider;
        this.keysHandlerProvider = keysHandlerProvider;
        this.viewsHandlerProvider = viewsHandlerProvider;
        this.analyticsProvider = analyticsProvider;
        this.lifecycleOwnerProvider = lifecycleOwnerProvider;
        this.keyboardAnalyticsProvider = keyboardAnalyticsProvider;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final MiviLor.MiviLorPresenter get() {
        // MiviLorButtonAdapter hands, for the schedulers, link opener, network observer and keyboard
        // analytics, providers of other members of the same components (the app component's coroutine
        // scope, general storage and network client, its image loader); the presenter takes the app
        // component's schedulers, link opener and network monitor and the keyboard component's tracker.
        AppComponent app = ((PreferencesProvider) schedulersProvider).source;
        // Both casts throw ClassCastException when the providers are of other types, before any
        // presenter argument is fetched. The editor provider is used twice: here for its keyboard
        // component, and below through get() for the KeyboardEditor.
        KeyboardComponent keyboard = ((EditorProvider) editorProvider).source;
        // Arguments are evaluated left to right, so the providers are asked in this order, not in
        // field order. Each get() result is cast to the type the constructor expects, and a
        // provider handing another type fails at its own cast. The lifecycle-owner provider yields
        // the LifecycleObserverRegistry and the keys-handler provider the SizeChangedRegistry.
        return new MiviLorPresenter((ErrorPresenter) errorPresenterProvider.get(),
                app.getVibesRepository(), viewProvider,
                app.getDispatcher(), app.getEventBus(),
                (LifecycleObserverRegistry) lifecycleOwnerProvider.get(), (KeyboardViews) viewsHandlerProvider.get(),
                (RelativeDateFormatter) humanDateFormatterProvider.get(), (Context) contextProvider.get(),
                (SizeChangedRegistry) keysHandlerProvider.get(), (Navigator) navigatorProvider.get(),
                (AnalyticsBackend) analyticsProvider.get(), (KeyboardEditor) editorProvider.get(),
                keyboard.getKeyboardAnalytics());
    }
}
