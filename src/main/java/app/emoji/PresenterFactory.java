/*
 * Holds four raw providers and, on each get(), resolves all of them, casts each to the
 * EmojiScreenView constructor's parameter type and passes them in that order.
 */
package app.emoji;

import android.content.Context;

import app.keyboard.ui2.KeyboardViews;

/**
 * Creates the emoji screen's view, [EmojiScreenView], from its providers; each call builds a new one.
 */
public final class PresenterFactory implements dagger.internal.Factory<EmojiScreenView> {
    /**
     * Set once by the constructor and not checked for null, so a null provider fails only when
     * get() runs.
     */
    public final javax.inject.Provider contextProvider;
    public final javax.inject.Provider viewsHandlerProvider;
    public final javax.inject.Provider screenViewHandlerProvider;
    public final javax.inject.Provider clickHolderProvider;

    public PresenterFactory(javax.inject.Provider contextProvider, javax.inject.Provider viewsHandlerProvider, javax.inject.Provider screenViewHandlerProvider, javax.inject.Provider clickHolderProvider) {
        this.contextProvider = contextProvider;
        this.viewsHandlerProvider = viewsHandlerProvider;
        this.screenViewHandlerProvider = screenViewHandlerProvider;
        this.clickHolderProvider = clickHolderProvider;
    }

    @Override
    public final EmojiScreenView get() {
        // Java evaluates arguments left to right, so the providers are asked once each in field
        // order; a provider of the wrong type throws ClassCastException here.
        return new EmojiScreenView((Context) contextProvider.get(), (KeyboardViews) viewsHandlerProvider.get(),
                (EmojiScreenViewHandler) screenViewHandlerProvider.get(),
                (EmojiListAdapter.EmojiClickHolder) clickHolderProvider.get());
    }
}
