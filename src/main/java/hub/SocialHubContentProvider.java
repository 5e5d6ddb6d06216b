package hub;

import android.content.Context;

import app.mivilor.MiviLorStyles;
import di.providers.BackgroundStyles;
import providers.StorageProvider;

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
        // MiviLorButtonAdapter hands the app component's StorageProvider (its schedulers) for the theme
        // store; the styles take that component's theme store.
        return new MiviLorStyles((Context) contextProvider.get(), ((StorageProvider) repoProvider).source.getImageLoader(),
                (BackgroundStyles) backgroundStylesProvider.get());
    }
}
