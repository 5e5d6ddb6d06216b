/*
 * Exposes the DispatcherProvider returned by AppComponent.getVibesRepository() as a
 * javax.inject.Provider; each get() asks the component anew, and a null result throws
 * NullPointerException through Dagger's check.
 */
package providers;

import app.di2.DispatcherProvider;

import app.keyboard.setup.AppComponent;

public final class StorageProvider implements javax.inject.Provider {
    public final AppComponent source;

    public StorageProvider(final AppComponent source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        final DispatcherProvider vibesRepository = this.source.getVibesRepository();
        dagger.internal.Preconditions.checkNotNullFromComponent(vibesRepository);
        return vibesRepository;
    }
}
