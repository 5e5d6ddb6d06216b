/*
 * Exposes the OkHttp HttpLoggingInterceptor returned by AppComponent.getNetworkClient() as a
 * javax.inject.Provider; each get() asks the component again, and a null value throws
 * NullPointerException through Dagger's check.
 */
package providers;

import app.keyboard.setup.AppComponent;

import okhttp3.logging.HttpLoggingInterceptor;

public final class SessionProvider implements javax.inject.Provider {
    public final AppComponent source;

    public SessionProvider(final AppComponent source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        final HttpLoggingInterceptor networkClient = this.source.getNetworkClient();
        dagger.internal.Preconditions.checkNotNullFromComponent(networkClient);
        return networkClient;
    }
}
