package styles;

import android.content.Context;

import di.providers.DrawableFactory;
import di.providers.KeyStyles;

/**
 * Creates the keyboard icons' [DrawableFactory] from the context and key styles providers. The
 * keyboard module asks for kind 1; the kind is kept as given.
 */
public final class StyleFactory implements dagger.internal.Factory<DrawableFactory> {
    public final int kind;
    public final javax.inject.Provider contextProvider;
    public final javax.inject.Provider stylesProvider;

    public StyleFactory(javax.inject.Provider contextProvider, javax.inject.Provider stylesProvider, int kind) {
        this.kind = kind;
        this.contextProvider = contextProvider;
        this.stylesProvider = stylesProvider;
    }

    @Override
    public final DrawableFactory get() {
        return new DrawableFactory((Context) contextProvider.get(), (KeyStyles) stylesProvider.get());
    }
}
