/*
 * Creates a BrandClickHandler over the Navigation and Analytics from the two providers. Each get
 * asks both providers again and returns a new handler.
 */
package providers;

import com.qualeren.sdk.internal.framework.analytics.Analytics;
import com.qualeren.sdk.internal.framework.route.BrandClickHandler;
import com.qualeren.sdk.internal.framework.route.Navigation;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new BrandClickHandler over navigation and analytics on each get() (SdkComponent's
 * routeCacheProvider, id 2).
 */
public final class RouteAnalyticsFactory implements Factory {
    public final Provider routerProvider;
    public final Provider analyticsProvider;
    /**
     * Only stored; get never reads it, so every id builds the same handler.
     */
    public final int id;

    public RouteAnalyticsFactory(Provider routerProvider, Provider analyticsProvider, int id) {
        this.routerProvider = routerProvider;
        this.analyticsProvider = analyticsProvider;
        this.id = id;
    }

    @Override
    public final Object get() {
        // The providers are raw, so a provider giving another type fails here with
        // ClassCastException.
        return new BrandClickHandler((Navigation) routerProvider.get(), (Analytics) analyticsProvider.get());
    }
}
