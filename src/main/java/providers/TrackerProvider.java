/*
 * Exposes the NetworkMonitor from AppComponent.getEventBus() as a javax.inject.Provider; each
 * get() calls the component again, and Dagger's check throws NullPointerException on null.
 */
package providers;

import app.keyboard.setup.AppComponent;

import app.network.NetworkMonitor;

public final class TrackerProvider implements javax.inject.Provider {
    public final AppComponent source;

    public TrackerProvider(final AppComponent source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        final NetworkMonitor eventBus = this.source.getEventBus();
        dagger.internal.Preconditions.checkNotNullFromComponent(eventBus);
        return eventBus;
    }
}
