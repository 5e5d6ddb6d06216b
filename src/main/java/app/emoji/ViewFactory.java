/*
 * Stores nine raw providers and, on each get(), asks every one for its object, casts it to the
 * matching EmojiScreenViewHandler constructor parameter and builds a new handler. Providers are
 * bound by their position in the constructor and type-checked only by these casts, so a provider
 * bound to the wrong object surfaces as ClassCastException at get().
 */
package app.emoji;

import android.content.Context;
import android.os.Handler;

import app.keyboard.ui.KeyboardDrawables;
import app.keyboard.ui2.KeyboardEditor;
import app.keyboard.ui2.KeyboardViews;
import app.util.ContextHandler;
import di.providers.ActiveItemStyles;
import di.providers.BackgroundStyles;
import di.providers.DrawableFactory;

/**
 * Creates the emoji screen's [EmojiScreenViewHandler] from its providers, in constructor order;
 * each call builds a new one.
 */
public final class ViewFactory implements dagger.internal.Factory<EmojiScreenViewHandler> {
    /**
     * Set once by the constructor and never reassigned; none is null-checked, so a null provider
     * fails only when get() dereferences it.
     */
    public final javax.inject.Provider contextProvider;
    public final javax.inject.Provider viewsHandlerProvider;
    public final javax.inject.Provider editorProvider;
    public final javax.inject.Provider stylesProvider;
    public final javax.inject.Provider backgroundStylesProvider;
    public final javax.inject.Provider handlerProvider;
    public final javax.inject.Provider longClickHandlerProvider;
    /**
     * Named as the constructor gives them; the casts show longClickHandlerProvider yields a
     * ContextHandler, abcBarStylesProvider ActiveItemStyles and keyboardIconsProvider a
     * DrawableFactory.
     */
    public final javax.inject.Provider abcBarStylesProvider;
    public final javax.inject.Provider keyboardIconsProvider;

    public ViewFactory(javax.inject.Provider contextProvider, javax.inject.Provider viewsHandlerProvider, javax.inject.Provider editorProvider, javax.inject.Provider stylesProvider, javax.inject.Provider backgroundStylesProvider, javax.inject.Provider handlerProvider, javax.inject.Provider longClickHandlerProvider, javax.inject.Provider abcBarStylesProvider, javax.inject.Provider keyboardIconsProvider) {
        this.contextProvider = contextProvider;
        this.viewsHandlerProvider = viewsHandlerProvider;
        this.editorProvider = editorProvider;
        this.stylesProvider = stylesProvider;
        this.backgroundStylesProvider = backgroundStylesProvider;
        this.handlerProvider = handlerProvider;
        this.longClickHandlerProvider = longClickHandlerProvider;
        this.abcBarStylesProvider = abcBarStylesProvider;
        this.keyboardIconsProvider = keyboardIconsProvider;
    }

    @Override
    public final EmojiScreenViewHandler get() {
        // Arguments evaluate left to right, so each provider is asked exactly once per call, in
        // field order.
        return new EmojiScreenViewHandler((Context) contextProvider.get(), (KeyboardViews) viewsHandlerProvider.get(),
                (KeyboardEditor) editorProvider.get(), (KeyboardDrawables) stylesProvider.get(),
                (BackgroundStyles) backgroundStylesProvider.get(), (Handler) handlerProvider.get(),
                (ContextHandler) longClickHandlerProvider.get(), (ActiveItemStyles) abcBarStylesProvider.get(),
                (DrawableFactory) keyboardIconsProvider.get());
    }
}
