/*
 * Dagger factory with two recipes chosen by kind. Kind 0 builds an AdLoader from a loader wrapper,
 * a time provider, analytics and an Optional. Any other kind builds a SignedLinkBuilder from a
 * client config, a signer holder, preferences and base URLs. The same four provider slots hold
 * different types for each kind, so callers must pass providers in the order their kind expects.
 * Each get() queries the providers from first to fourth.
 */
package app.ads;

import analytics2.AnalyticsHolder;

import app.admob.TimeProvider;

import app.util.Optional;

import com.qualeren.sdk.internal.framework.api.BaseUrls;
import com.qualeren.sdk.internal.framework.data.ClientConfigProvider;
import com.qualeren.sdk.internal.framework.data.SdkPreferences;
import com.qualeren.sdk.internal.framework.links.SignedLinkBuilder;
import com.qualeren.sdk.internal.framework.security.SignerHolder;

public final class ServiceFactory implements dagger.internal.Factory {
    /**
     * 0 selects the ad loader; every other value, negatives included, selects the signed link
     * builder.
     */
    public final int kind;
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;
    public final javax.inject.Provider thirdProvider;
    public final javax.inject.Provider fourthProvider;

    /**
     * fourthProvider is declared as dagger.internal.Factory but stored as javax.inject.Provider, so dagger.internal.Factory must be assignable to
     * javax.inject.Provider.
     */
    public ServiceFactory(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, javax.inject.Provider thirdProvider, dagger.internal.Factory fourthProvider, int kind) {
        this.kind = kind;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                AdLoaderWrapper wrapper = (AdLoaderWrapper) this.firstProvider.get();
                TimeProvider timeProvider = (TimeProvider) this.secondProvider.get();
                AnalyticsHolder analytics = (AnalyticsHolder) this.thirdProvider.get();
                // This is app.util.Optional, not java.util.Optional.
                Optional optional = (Optional) this.fourthProvider.get();
                return new AdLoader(wrapper, timeProvider, analytics, optional);
            }
            default: {
                ClientConfigProvider configProvider = (ClientConfigProvider) this.firstProvider.get();
                SignerHolder signerHolder = (SignerHolder) this.secondProvider.get();
                SdkPreferences preferences = (SdkPreferences) this.thirdProvider.get();
                BaseUrls baseUrls = (BaseUrls) this.fourthProvider.get();
                return new SignedLinkBuilder(configProvider, signerHolder, preferences, baseUrls);
            }
        }
    }
}
