/*
 * Dagger factory that assembles NewsApiClient.ClientDependencies from three shared singleton
 * providers, asking each one for a value every time get is called.
 */
package com.calsara.keyboard.features.mainApp.core.repository;

import javax.inject.Provider;

import app.util.NetworkInterceptor;

import dagger.internal.Factory;

import app.bootstrap.LoggingInterceptorProvider;
import app.bootstrap.PreferencesProvider;
import app.bootstrap.StoreProvider;

import app.keyboard.ui2.MonetizationConfig;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NewsApiClientFactory implements Factory {
    public final Provider<HttpLoggingInterceptor> apiKeyProvider;
    public final Provider<MonetizationConfig> dispatcherProvider;
    public final Provider<NetworkInterceptor> serviceProvider;

    public NewsApiClientFactory() {
        this.serviceProvider = PreferencesProvider.Holder.INSTANCE;
        this.apiKeyProvider = LoggingInterceptorProvider.Holder.INSTANCE;
        this.dispatcherProvider = StoreProvider.Holder.INSTANCE;
    }

    @Override
    public final Object get() {
        // Passes the NetworkInterceptor, HttpLoggingInterceptor and MonetizationConfig values in
        // that order, building a new ClientDependencies on every call.
        return new NewsApiClient.ClientDependencies(this.serviceProvider.get(), this.apiKeyProvider.get(), this.dispatcherProvider.get());
    }
}
