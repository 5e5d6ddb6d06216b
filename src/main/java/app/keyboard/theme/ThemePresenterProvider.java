package app.keyboard.theme;

import android.content.Context;

import app.themes2.ThemeStoreContract;
import di.providers.BackgroundStyles;

/**
 * Creates the settings screen's [KeyboardDrawables] from the theme store, background styles and
 * context providers. The settings button asks for kind 0; the kind is kept as given.
 */
public final class ThemePresenterProvider implements dagger.internal.Factory<KeyboardDrawables> {
    public final int kind;
    public final javax.inject.Provider repositoryProvider;
    public final javax.inject.Provider backgroundStylesProvider;
    public final javax.inject.Provider contextProvider;

    public ThemePresenterProvider(javax.inject.Provider repositoryProvider, javax.inject.Provider backgroundStylesProvider, javax.inject.Provider contextProvider, int kind) {
        this.kind = kind;
        this.repositoryProvider = repositoryProvider;
        this.backgroundStylesProvider = backgroundStylesProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final KeyboardDrawables get() {
        ThemeStoreContract repository = (ThemeStoreContract) repositoryProvider.get();
        BackgroundStyles backgroundStyles = (BackgroundStyles) backgroundStylesProvider.get();
        return new KeyboardDrawables((Context) contextProvider.get(), repository, backgroundStyles);
    }
}
