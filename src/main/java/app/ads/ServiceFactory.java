package app.ads;

import analytics2.AnalyticsHolder;

import app.admob.TimeProvider;

import app.util.Optional;

import com.qualeren.sdk.internal.framework.api.BaseUrls;
import com.qualeren.sdk.internal.framework.data.ClientConfigProvider;
import com.qualeren.sdk.internal.framework.data.SdkPreferences;
import com.qualeren.sdk.internal.framework.links.SignedLinkBuilder;
import com.qualeren.sdk.internal.framework.security.SignerHolder;

/**
 * One factory class builds two products: kind 0 builds an AdLoader and any other kind a
 * SignedLinkBuilder. The four providers must supply the types each branch casts to, in constructor
 * order.
 */
public final class ServiceFactory implements ok.c_2 {
    public final int kind;
    public final ml.a_2 firstProvider;
    public final ml.a_2 secondProvider;
    public final ml.a_2 thirdProvider;
    public final ml.a_2 fourthProvider;

    /**
     * fourthProvider is declared as ok.c_2 but stored as ml.a_2, so ok.c_2 must be assignable to
     * ml.a_2.
     */
    public ServiceFactory(ml.a_2 firstProvider, ml.a_2 secondProvider, ml.a_2 thirdProvider, ok.c_2 fourthProvider, int kind) {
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
