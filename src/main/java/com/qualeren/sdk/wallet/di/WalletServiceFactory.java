/*
 * Builds a Retrofit WalletApi on each get(). It reads the base URLs, Moshi, user agent and
 * preferences, then targets the wallet base URL. Every request goes through one OkHttp client with
 * 30-second connect and read timeouts and a UserAgentInterceptor. That interceptor combines the
 * user agent with a BearerHeaderSupplier built from the preferences. Responses are adapted to
 * RxJava2 types and parsed with Moshi.
 */
package com.qualeren.sdk.wallet.di;

import dagger.internal.Preconditions;

import androidx.activity.WalletModule;

import com.qualeren.sdk.internal.framework.api.BaseUrls;
import com.qualeren.sdk.internal.framework.api.UserAgentInterceptor;
import com.qualeren.sdk.internal.framework.data.SdkPreferences;
import com.qualeren.sdk.wallet.internal.WalletApi;

import java.util.concurrent.TimeUnit;

import com.squareup.moshi.Moshi;

public final class WalletServiceFactory implements dagger.internal.Factory {
    public final WalletModule module;

    public final javax.inject.Provider<BaseUrls> configProvider;

    public final javax.inject.Provider<Moshi> moshiProvider;

    public final javax.inject.Provider<String> userAgentProvider;

    public final javax.inject.Provider<SdkPreferences> preferencesProvider;

    public WalletServiceFactory(WalletModule module, javax.inject.Provider<BaseUrls> configProvider,
            javax.inject.Provider<Moshi> moshiProvider, javax.inject.Provider<String> userAgentProvider,
            javax.inject.Provider<SdkPreferences> preferencesProvider) {
        this.module = module;
        this.configProvider = configProvider;
        this.moshiProvider = moshiProvider;
        this.userAgentProvider = userAgentProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public WalletApi get() {
        BaseUrls baseUrls = configProvider.get();
        Moshi moshi = moshiProvider.get();
        String userAgent = userAgentProvider.get();
        SdkPreferences preferences = preferencesProvider.get();
        String serverBaseUrl = baseUrls.walletBaseUrl;
        // Created from the preferences and handed to the interceptor alongside the user agent.
        BearerHeaderSupplier headerProvider = new BearerHeaderSupplier(preferences);
        retrofit2.Retrofit.Builder retrofitBuilder = new retrofit2.Retrofit.Builder();
        // Retrofit rejects a base URL whose path does not end in '/', so walletBaseUrl must follow
        // that form or build fails here.
        retrofitBuilder.baseUrl(serverBaseUrl);
        // HTTP client with 30 second timeouts that tags every request with the user agent
        okhttp3.OkHttpClient.Builder clientBuilder = new okhttp3.OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        clientBuilder.connectTimeout(30L, unit);
        // The write timeout is left at OkHttp's default.
        clientBuilder.readTimeout(30L, unit);
        clientBuilder.addInterceptor(new UserAgentInterceptor(userAgent, headerProvider));
        retrofitBuilder.client(clientBuilder.build());
        // Lets WalletApi methods return RxJava2 types such as Single or Observable instead of
        // Call.
        retrofitBuilder.addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        retrofitBuilder.addConverterFactory(retrofit2.converter.moshi.MoshiConverterFactory.create(moshi));
        WalletApi api = retrofitBuilder.build().create(WalletApi.class);
        // Throws NullPointerException if create ever returned null, so callers never receive a
        // null WalletApi.
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }
}
