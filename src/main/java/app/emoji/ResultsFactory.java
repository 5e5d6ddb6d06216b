/*
 * Keeps sixteen raw providers and, on each get(), resolves fifteen of them into the
 * EmojiScreenPresenter constructor, casting each to the parameter type at its position. The
 * providers are untyped, so those casts are the only type check, and a provider bound to the wrong
 * object fails with ClassCastException at get(), not when the factory is built.
 */
package app.emoji;

import android.content.Context;

import analytics.AnalyticsBackend;
import app.browser.screen.SubscriptionSet;
import app.keyboard.ui.KeyboardDrawables;
import app.keyboard.ui2.KeyboardEditor;
import app.keyboard.ui2.KeyboardViews;
import app.keyboard.ui2.LifecycleObserverRegistry;
import app.keyboard.ui2.Navigator;
import app.keyboard.ui2.Toolbar2;
import app.search.ErrorPresenter;
import app.util.ComponentProvider;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Creates the emoji screen's [EmojiScreenPresenter] from its providers, in constructor order; the
 * view provider is passed on unresolved. Each call builds a new presenter.
 */
public final class ResultsFactory implements dagger.internal.Factory<EmojiScreenPresenter> {
    /**
     * Each field is assigned once in the constructor and read only by get(); names follow the
     * constructor's parameters, not the types cast to (schedulersProvider yields a
     * ComponentProvider, buttonProvider an EmojiTab, stylesProvider KeyboardDrawables).
     */
    public final javax.inject.Provider dispatcherProvider;
    public final javax.inject.Provider contextProvider;
    public final javax.inject.Provider toolbarProvider;
    public final javax.inject.Provider editorProvider;
    public final javax.inject.Provider lifecycleOwnerProvider;
    public final javax.inject.Provider schedulersProvider;
    public final javax.inject.Provider navigatorProvider;
    public final javax.inject.Provider errorPresenterProvider;
    public final javax.inject.Provider viewsHandlerProvider;
    public final javax.inject.Provider buttonProvider;
    public final javax.inject.Provider stylesProvider;
    public final javax.inject.Provider repositoryProvider;
    /**
     * Handed over as the Provider object itself, so no cast checks its type at this point.
     */
    public final javax.inject.Provider viewProvider;
    public final javax.inject.Provider sendEmojiProvider;
    public final javax.inject.Provider analyticsProvider;
    /**
     * Its value is cast to Function0<SubscriptionSet>; only Function0 is checked at run time,
     * because the type argument is erased.
     */
    public final javax.inject.Provider browserPopupProvider;

    /**
     * Binds providers by position: swapping two arguments compiles and shows up only as a
     * ClassCastException, or a wrong object, when get() runs. No argument is null-checked.
     */
    public ResultsFactory(javax.inject.Provider dispatcherProvider, javax.inject.Provider contextProvider, javax.inject.Provider toolbarProvider, javax.inject.Provider editorProvider, javax.inject.Provider lifecycleOwnerProvider, javax.inject.Provider schedulersProvider, javax.inject.Provider navigatorProvider, javax.inject.Provider errorPresenterProvider, javax.inject.Provider viewsHandlerProvider, javax.inject.Provider buttonProvider, javax.inject.Provider stylesProvider, javax.inject.Provider repositoryProvider, javax.inject.Provider viewProvider, javax.inject.Provider sendEmojiProvider, javax.inject.Provider analyticsProvider, javax.inject.Provider browserPopupProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.contextProvider = contextProvider;
        this.toolbarProvider = toolbarProvider;
        this.editorProvider = editorProvider;
        this.lifecycleOwnerProvider = lifecycleOwnerProvider;
        this.schedulersProvider = schedulersProvider;
        this.navigatorProvider = navigatorProvider;
        this.errorPresenterProvider = errorPresenterProvider;
        this.viewsHandlerProvider = viewsHandlerProvider;
        this.buttonProvider = buttonProvider;
        this.stylesProvider = stylesProvider;
        this.repositoryProvider = repositoryProvider;
        this.viewProvider = viewProvider;
        this.sendEmojiProvider = sendEmojiProvider;
        this.analyticsProvider = analyticsProvider;
        this.browserPopupProvider = browserPopupProvider;
    }

    /**
     * The unchecked warning comes from the Function0<SubscriptionSet> cast, the only generic cast
     * in the call.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final EmojiScreenPresenter get() {
        // Arguments evaluate left to right, so each provider but viewProvider is asked once, in
        // field order.
        return new EmojiScreenPresenter((CoroutineDispatcher) dispatcherProvider.get(), (Context) contextProvider.get(),
                (Toolbar2) toolbarProvider.get(), (KeyboardEditor) editorProvider.get(),
                (LifecycleObserverRegistry) lifecycleOwnerProvider.get(), (ComponentProvider) schedulersProvider.get(),
                (Navigator) navigatorProvider.get(), (ErrorPresenter) errorPresenterProvider.get(),
                (KeyboardViews) viewsHandlerProvider.get(), (EmojiTab) buttonProvider.get(),
                (KeyboardDrawables) stylesProvider.get(), (EmojiRepository) repositoryProvider.get(), viewProvider,
                (EmojiEditorDependencies) sendEmojiProvider.get(), (AnalyticsBackend) analyticsProvider.get(),
                (Function0<SubscriptionSet>) browserPopupProvider.get());
    }
}
