/*
 * Exposes the ActiveItemStyles returned by AppComponent.getGeneralStorage() as a
 * javax.inject.Provider; it asks the component again on each get(), and Dagger's check throws
 * NullPointerException on null.
 */
package providers;

import app.keyboard.setup.AppComponent;

import di.providers.ActiveItemStyles;

public final class HistoryProvider implements javax.inject.Provider {
    public final AppComponent source;

    public HistoryProvider(final AppComponent source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        final ActiveItemStyles generalStorage = this.source.getGeneralStorage();
        dagger.internal.Preconditions.checkNotNullFromComponent(generalStorage);
        return generalStorage;
    }
}
