package com.qualeren.keyboard.miviLor.internal;

import app.keyboard.ui2.MonetizationConfig;
import app.util.NetworkInterceptor;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Creates the content service's [MiviLorApiClient.ApiConfig] from its providers, in constructor
 * order; each call builds a new config.
 */
public final class ApiConfigProvider implements dagger.internal.Factory<MiviLorApiClient.ApiConfig> {
    public final javax.inject.Provider noNetworkInterceptorProvider;
    public final javax.inject.Provider loggingInterceptorProvider;
    public final javax.inject.Provider monetizationConfigProvider;

    public ApiConfigProvider(javax.inject.Provider noNetworkInterceptorProvider, javax.inject.Provider loggingInterceptorProvider, javax.inject.Provider monetizationConfigProvider) {
        this.noNetworkInterceptorProvider = noNetworkInterceptorProvider;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
        this.monetizationConfigProvider = monetizationConfigProvider;
    }

    @Override
    public final MiviLorApiClient.ApiConfig get() {
        return new MiviLorApiClient.ApiConfig((NetworkInterceptor) noNetworkInterceptorProvider.get(),
                (HttpLoggingInterceptor) loggingInterceptorProvider.get(),
                (MonetizationConfig) monetizationConfigProvider.get());
    }
}
