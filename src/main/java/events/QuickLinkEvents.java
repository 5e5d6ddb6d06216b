/*
 * Makes a ConfigRouteEvents from the current values of two providers, cast to ClientConfigProvider
 * and Navigation. Each get() builds a new instance, and nothing is cached between calls.
 */
package events;

import com.qualeren.sdk.internal.framework.data.ClientConfigProvider;
import com.qualeren.sdk.internal.framework.route.ConfigRouteEvents;
import com.qualeren.sdk.internal.framework.route.Navigation;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ConfigRouteEvents over the client config and navigation on each get()
 * (SdkComponent's routeSyncProvider, id 2).
 */
public final class QuickLinkEvents implements Factory {
    public final Provider configProvider;
    public final Provider routerProvider;
    public final int id;

    public QuickLinkEvents(Provider configProvider, Provider routerProvider, int id) {
        this.configProvider = configProvider;
        this.routerProvider = routerProvider;
        this.id = id;
    }

    @Override
    public final Object get() {
        // If either provider yields a value of another type, this cast throws ClassCastException.
        return new ConfigRouteEvents((ClientConfigProvider) configProvider.get(), (Navigation) routerProvider.get());
    }
}
