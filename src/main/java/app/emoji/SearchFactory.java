/*
 * On each get(), resolves the editor, navigator and lifecycle providers and wraps the presenter
 * provider with Dagger's DoubleCheck.lazy, building a new EmojiTab.
 */
package app.emoji;

import app.keyboard.ui2.KeyboardEditor;
import app.keyboard.ui2.LifecycleObserverRegistry;
import app.keyboard.ui2.Navigator;

/**
 * Creates the emoji tab, [EmojiTab]; the presenter is passed on lazily, so none is fetched while the
 * tab is built.
 */
public final class SearchFactory implements dagger.internal.Factory<EmojiTab> {
    public final javax.inject.Provider editorProvider;
    /**
     * Wrapped afresh on every get(), so each tab gets its own Lazy, which calls this provider at
     * most once and keeps the result.
     */
    public final javax.inject.Provider presenterProvider;
    public final javax.inject.Provider navigatorProvider;
    public final javax.inject.Provider lifecycleOwnerProvider;

    public SearchFactory(javax.inject.Provider editorProvider, javax.inject.Provider presenterProvider, javax.inject.Provider navigatorProvider, javax.inject.Provider lifecycleOwnerProvider) {
        this.editorProvider = editorProvider;
        this.presenterProvider = presenterProvider;
        this.navigatorProvider = navigatorProvider;
        this.lifecycleOwnerProvider = lifecycleOwnerProvider;
    }

    @Override
    public final EmojiTab get() {
        // A provider of the wrong type throws ClassCastException here.
        return new EmojiTab((KeyboardEditor) editorProvider.get(), dagger.internal.DoubleCheck.lazy(presenterProvider),
                (Navigator) navigatorProvider.get(), (LifecycleObserverRegistry) lifecycleOwnerProvider.get());
    }
}
