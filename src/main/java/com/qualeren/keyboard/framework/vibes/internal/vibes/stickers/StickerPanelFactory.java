/*
 * Builds a StickersButton each time get() runs, from eight injected providers plus a main-scope
 * provider that the constructor fixes to MainScopeFactory's shared holder instance. Each call
 * resolves every provider once and casts the result to the matching constructor parameter type.
 * The presenter is the exception: its provider is wrapped in DoubleCheck.lazy, so the presenter is
 * only created when the button first reads it, and that button then reuses the same instance.
 */
package com.qualeren.keyboard.framework.vibes.internal.vibes.stickers;

import app.di.VibeSource;
import app.keyboard.ui2.ButtonNotificationCountHandler;
import app.keyboard.ui2.KeyboardEditor;
import app.keyboard.ui2.LifecycleObserverRegistry;
import app.keyboard.ui2.Navigator;
import app.util.ComponentProvider;
import kotlinx.coroutines.CoroutineScope;
import scopes.MainScopeFactory;

/**
 * Creates the stickers button, [StickersButton]; the presenter is passed on lazily and the scope is
 * a new main scope.
 */
public final class StickerPanelFactory implements dagger.internal.Factory<StickersButton> {
    /**
     * The providers are raw types, so nothing checks their element types at compile time; each one
     * must produce the type it is cast to in get(), or that call throws ClassCastException.
     */
    public final javax.inject.Provider editorProvider;
    public final javax.inject.Provider lifecycleOwnerProvider;
    public final javax.inject.Provider contentFilterProvider;
    public final javax.inject.Provider presenterProvider;
    public final javax.inject.Provider navigatorProvider;
    public final javax.inject.Provider vibesRepoProvider;
    public final javax.inject.Provider schedulersProvider;
    public final javax.inject.Provider countHandlerProvider;
    public final javax.inject.Provider mainScopeProvider;

    public StickerPanelFactory(javax.inject.Provider editorProvider, javax.inject.Provider lifecycleOwnerProvider, javax.inject.Provider contentFilterProvider, javax.inject.Provider presenterProvider, javax.inject.Provider navigatorProvider, javax.inject.Provider vibesRepoProvider, javax.inject.Provider schedulersProvider, javax.inject.Provider countHandlerProvider) {
        this.editorProvider = editorProvider;
        this.lifecycleOwnerProvider = lifecycleOwnerProvider;
        this.contentFilterProvider = contentFilterProvider;
        this.presenterProvider = presenterProvider;
        this.navigatorProvider = navigatorProvider;
        this.vibesRepoProvider = vibesRepoProvider;
        this.schedulersProvider = schedulersProvider;
        this.countHandlerProvider = countHandlerProvider;
        // The main scope is not injected like the other dependencies; it always comes from
        // MainScopeFactory's shared instance, whatever the caller supplies.
        this.mainScopeProvider = MainScopeFactory.InstanceHolder.INSTANCE;
    }

    @Override
    public final StickersButton get() {
        // The arguments follow the order of StickersButton's constructor parameters, so reordering
        // the casts here must follow any change there.
        return new StickersButton((KeyboardEditor) editorProvider.get(), (LifecycleObserverRegistry) lifecycleOwnerProvider.get(),
                (StickerContentFilter) contentFilterProvider.get(), dagger.internal.DoubleCheck.lazy(presenterProvider),
                (Navigator) navigatorProvider.get(), (VibeSource) vibesRepoProvider.get(),
                (ComponentProvider) schedulersProvider.get(), (ButtonNotificationCountHandler) countHandlerProvider.get(),
                (CoroutineScope) mainScopeProvider.get());
    }
}
