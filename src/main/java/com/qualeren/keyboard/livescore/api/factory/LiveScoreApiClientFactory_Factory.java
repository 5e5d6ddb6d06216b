/*
 * Dagger factory that supplies LiveScoreApiClientFactory instances from three providers: a network
 * interceptor, an HTTP logging interceptor and a Gson converter factory. get() pulls one value
 * from each provider and hands them in that order to newInstance, which calls the constructor
 * directly, while create() only wraps the providers. Nothing is cached, so every get() builds a
 * new LiveScoreApiClientFactory.
 */
package com.qualeren.keyboard.livescore.api.factory;

import javax.inject.Provider;

import app.util.NetworkInterceptor;

import dagger.internal.Factory;

import okhttp3.logging.HttpLoggingInterceptor;

public final class LiveScoreApiClientFactory_Factory implements Factory<LiveScoreApiClientFactory> {
  /**
   * Providers are held rather than their values, so each get() asks them again for the current
   * instance.
   */
  private final Provider<NetworkInterceptor> noNetworkInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<retrofit2.converter.gson.GsonConverterFactory> gsonConverterFactoryProvider;

  public LiveScoreApiClientFactory_Factory(Provider<NetworkInterceptor> noNetworkInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<retrofit2.converter.gson.GsonConverterFactory> gsonConverterFactoryProvider) {
    this.noNetworkInterceptorProvider = noNetworkInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public LiveScoreApiClientFactory get() {
    // Argument order must match the LiveScoreApiClientFactory constructor: network interceptor,
    // then logging interceptor, then converter factory.
    return newInstance(noNetworkInterceptorProvider.get(), loggingInterceptorProvider.get(), gsonConverterFactoryProvider.get());
  }

  public static LiveScoreApiClientFactory_Factory create(
      Provider<NetworkInterceptor> noNetworkInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<retrofit2.converter.gson.GsonConverterFactory> gsonConverterFactoryProvider) {
    return new LiveScoreApiClientFactory_Factory(noNetworkInterceptorProvider, loggingInterceptorProvider, gsonConverterFactoryProvider);
  }

  /**
   * Builds the object straight from ready-made dependencies, with no providers involved.
   */
  public static LiveScoreApiClientFactory newInstance(NetworkInterceptor noNetworkInterceptor,
      HttpLoggingInterceptor loggingInterceptor, retrofit2.converter.gson.GsonConverterFactory gsonConverterFactory) {
    return new LiveScoreApiClientFactory(noNetworkInterceptor, loggingInterceptor, gsonConverterFactory);
  }
}
