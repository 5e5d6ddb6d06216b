package hub;

import android.content.Context;

import app.mivilor.MiviLorStyles;
import app.themes2.ThemeStoreContract;
import di.providers.BackgroundStyles;

/**
 * Creates the social hub's [MiviLorStyles] from the theme store, the keyboard background styles and
 * the context; each call builds a new one.
 */
public final class SocialHubContentProvider implements dagger.internal.Factory<MiviLorStyles> {
    public final javax.inject.Provider repoProvider;
    public final javax.inject.Provider backgroundStylesProvider;
    public final javax.inject.Provider contextProvider;

    public SocialHubContentProvider(javax.inject.Provider repoProvider, javax.inject.Provider backgroundStylesProvider, javax.inject.Provider contextProvider) {
        this.repoProvider = repoProvider;
        this.backgroundStylesProvider = backgroundStylesProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final MiviLorStyles get() {
        return new MiviLorStyles((Context) contextProvider.get(), (ThemeStoreContract) repoProvider.get(),
                (BackgroundStyles) backgroundStylesProvider.get());
    }
}
