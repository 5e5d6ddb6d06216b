/*
 * Exposes the ThemeStoreContract returned by AppComponent.getImageLoader() as a
 * javax.inject.Provider; the component is asked on each get(), and Dagger's check throws
 * NullPointerException on null.
 */
package providers;

import app.keyboard.setup.AppComponent;

import app.themes2.ThemeStoreContract;

public final class ScopeProvider implements javax.inject.Provider {
    public final AppComponent source;

    public ScopeProvider(final AppComponent source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        final ThemeStoreContract imageLoader = this.source.getImageLoader();
        dagger.internal.Preconditions.checkNotNullFromComponent(imageLoader);
        return imageLoader;
    }
}
