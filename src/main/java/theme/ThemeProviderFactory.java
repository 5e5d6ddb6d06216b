package theme;

import android.content.Context;

import app.keyboard.ui.KeyboardDrawables;
import app.themes2.ThemeStoreContract;
import di.providers.BackgroundStyles;

/**
 * Creates the keyboard's [KeyboardDrawables] from the theme store, context and background styles
 * providers. The keyboard module asks for kind 1; the kind is kept as given.
 */
public final class ThemeProviderFactory implements dagger.internal.Factory<KeyboardDrawables> {
    public final int kind;
    public final javax.inject.Provider repositoryProvider;
    public final javax.inject.Provider contextProvider;
    public final javax.inject.Provider backgroundStylesProvider;

    public ThemeProviderFactory(javax.inject.Provider repositoryProvider, javax.inject.Provider contextProvider, javax.inject.Provider backgroundStylesProvider, int kind) {
        this.kind = kind;
        this.repositoryProvider = repositoryProvider;
        this.contextProvider = contextProvider;
        this.backgroundStylesProvider = backgroundStylesProvider;
    }

    @Override
    public final KeyboardDrawables get() {
        ThemeStoreContract repository = (ThemeStoreContract) repositoryProvider.get();
        return new KeyboardDrawables((Context) contextProvider.get(), repository, (BackgroundStyles) backgroundStylesProvider.get());
    }
}
