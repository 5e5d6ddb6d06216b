package com.qualeren.sdk.wallet.di;

import a0.g_2;

import androidx.activity.n_2;

import com.qualeren.sdk.internal.framework.api.BaseUrls;
import com.qualeren.sdk.internal.framework.api.UserAgentInterceptor;
import com.qualeren.sdk.internal.framework.data.SdkPreferences;
import com.qualeren.sdk.wallet.internal.WalletApi;

import java.util.concurrent.TimeUnit;

import nj.f0_2;

public final class WalletServiceFactory implements ok.c_2 {
    public final n_2 module;

    public final ml.a_2<BaseUrls> configProvider;

    public final ml.a_2<f0_2> moshiProvider;

    public final ml.a_2<String> userAgentProvider;

    public final ml.a_2<SdkPreferences> preferencesProvider;

    public WalletServiceFactory(n_2 module, ml.a_2<BaseUrls> configProvider,
            ml.a_2<f0_2> moshiProvider, ml.a_2<String> userAgentProvider,
            ml.a_2<SdkPreferences> preferencesProvider) {
        this.module = module;
        this.configProvider = configProvider;
        this.moshiProvider = moshiProvider;
        this.userAgentProvider = userAgentProvider;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * All four providers are read once per call, so a later change to the base URL or user agent
     * reaches only APIs built after it.
     */
    @Override
    public WalletApi get() {
        BaseUrls baseUrls = configProvider.get();
        f0_2 moshi = moshiProvider.get();
        String userAgent = userAgentProvider.get();
        SdkPreferences preferences = preferencesProvider.get();
        String serverBaseUrl = baseUrls.serverBaseUrl;
        // Request headers come from the preferences at request time through this provider, not
        // from values copied here.
        PreferencesHeaderProvider headerProvider = new PreferencesHeaderProvider(preferences);
        lq.f0_2.b_2 retrofitBuilder = new lq.f0_2.b_2();
        // The base URL and every setting below must be applied before d() builds the instance;
        // changes made afterwards have no effect on the returned API.
        retrofitBuilder.c(serverBaseUrl);
        // HTTP client with 30 second timeouts that tags every request with the user agent
        kp.v_2.a_2 clientBuilder = new kp.v_2.a_2();
        TimeUnit unit = TimeUnit.SECONDS;
        clientBuilder.b(30L, unit);
        clientBuilder.d(30L, unit);
        clientBuilder.a(new UserAgentInterceptor(userAgent, headerProvider));
        retrofitBuilder.b = new kp.v_2(clientBuilder);
        retrofitBuilder.a(new mq.h_2());
        retrofitBuilder.b(oq.a_2.c(moshi));
        WalletApi api = retrofitBuilder.d().b(WalletApi.class);
        g_2.p(api);
        return api;
    }
}
