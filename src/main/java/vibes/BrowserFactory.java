/*
 * Supplies VibesScreenViewHandler instances to Dagger by reading nine providers and passing their
 * results to the handler constructor in a fixed order. Three constructor parameters have specific
 * factory types, namely FrameworkFactory, a KeyboardModule preferences provider and
 * ProviderFactory, but every one is stored as a generically typed Provider field, so get treats
 * all nine alike.
 */
package vibes;

import android.content.Context;
import android.os.Handler;

import app.keyboard.ui2.KeyboardViews;
import dagger.internal.Factory;
import app.activation2.FrameworkFactory;
import javax.inject.Provider;
import app.keyboard.di.KeyboardModule;
import di.providers.ActiveItemStyles;
import di.providers.BackgroundStyles;

/**
 * Builds a new VibesScreenViewHandler on every get; nothing is cached here.
 */
public final class BrowserFactory implements Factory<VibesScreenViewHandler> {
    public final Provider<Context> contextProvider;

    public final Provider<KeyboardViews> keyboardViewsProvider;

    public final Provider<app.keyboard.ui2.KeyboardEditor> keyboardEditorProvider;

    public final Provider<app.keyboard.ui.KeyboardDrawables> drawablesProvider;

    public final Provider<BackgroundStyles> backgroundStylesProvider;

    public final Provider<Handler> handlerProvider;

    public final Provider<app.util.ContextHandler> contextHandlerProvider;

    public final Provider<ActiveItemStyles> activeItemStylesProvider;

    public final Provider<PlaceholderAdapter.StylesHolder> placeholderStylesProvider;

    /**
     * The raw Provider parameters go into generic fields without a type check, so a provider of
     * the wrong type fails only later, with a ClassCastException inside get.
     */
    public BrowserFactory(Provider contextProvider, Provider keyboardViewsProvider, Provider keyboardEditorProvider, Provider drawablesProvider, Provider backgroundStylesProvider, Provider handlerProvider, FrameworkFactory contextHandlerProvider, KeyboardModule.PreferencesProvider activeItemStylesProvider, ProviderFactory placeholderStylesProvider) {
        this.contextProvider = contextProvider;
        this.keyboardViewsProvider = keyboardViewsProvider;
        this.keyboardEditorProvider = keyboardEditorProvider;
        this.drawablesProvider = drawablesProvider;
        this.backgroundStylesProvider = backgroundStylesProvider;
        this.handlerProvider = handlerProvider;
        this.contextHandlerProvider = contextHandlerProvider;
        this.activeItemStylesProvider = activeItemStylesProvider;
        this.placeholderStylesProvider = placeholderStylesProvider;
    }

    @Override
    public final VibesScreenViewHandler get() {
        // Each get reads every provider once, in constructor order; whether two handlers share a
        // dependency depends on that provider, not on this factory.
        return new VibesScreenViewHandler(contextProvider.get(), keyboardViewsProvider.get(), keyboardEditorProvider.get(), drawablesProvider.get(), backgroundStylesProvider.get(), handlerProvider.get(), contextHandlerProvider.get(), activeItemStylesProvider.get(), placeholderStylesProvider.get());
    }
}
