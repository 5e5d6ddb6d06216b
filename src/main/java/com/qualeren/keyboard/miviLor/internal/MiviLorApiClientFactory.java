/*
 * Supplies MiviLorApiClient.ApiConfig objects built from three injected providers. Each get()
 * reads one value from every provider and wraps them in a fresh ApiConfig; nothing is cached.
 */
package com.qualeren.keyboard.miviLor.internal;

import providers.SettingsProvider;
import providers.SessionProvider;
import providers.PreferencesProvider;

import javax.inject.Provider;

import app.util.NetworkInterceptor;

import dagger.internal.Factory;

import app.keyboard.ui2.MonetizationConfig;

/**
 * Raw c_2, so get() returns Object, and callers must cast the result to
 * MiviLorApiClient.ApiConfig.
 */
public final class MiviLorApiClientFactory implements Factory {
  /**
   * Filled from the PreferencesProvider argument; its value becomes the first ApiConfig argument.
   */
  public final Provider<NetworkInterceptor> noNetworkInterceptorProvider;

  /**
   * Filled from the SessionProvider argument; its value becomes the second ApiConfig argument.
   */
  public final Provider<okhttp3.logging.HttpLoggingInterceptor> loggingInterceptorProvider;

  /**
   * Filled from the SettingsProvider argument; its value becomes the third ApiConfig argument.
   */
  public final Provider<MonetizationConfig> gsonConverterFactoryProvider;

  public MiviLorApiClientFactory(PreferencesProvider noNetworkInterceptorProvider,
      SessionProvider loggingInterceptorProvider,
      SettingsProvider gsonConverterFactoryProvider) {
    this.noNetworkInterceptorProvider = noNetworkInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public final Object get() {
    // Providers are read in field order, and a new config is built on every call.
    return new MiviLorApiClient.ApiConfig(noNetworkInterceptorProvider.get(), loggingInterceptorProvider.get(), gsonConverterFactoryProvider.get());
  }
}
