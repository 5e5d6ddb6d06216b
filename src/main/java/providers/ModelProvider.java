/*
 * Exposes the AnalyticsBackend returned by AppComponent.getLogger() as a javax.inject.Provider and
 * asks the component on each get(); Dagger rejects a null result with NullPointerException.
 */
package providers;

import analytics.AnalyticsBackend;

import app.keyboard.setup.AppComponent;

public final class ModelProvider implements javax.inject.Provider {
    public final AppComponent source;

    public ModelProvider(final AppComponent source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        final AnalyticsBackend logger = this.source.getLogger();
        dagger.internal.Preconditions.checkNotNullFromComponent(logger);
        return logger;
    }
}
