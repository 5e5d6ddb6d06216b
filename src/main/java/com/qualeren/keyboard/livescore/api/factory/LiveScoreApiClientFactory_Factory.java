package com.qualeren.keyboard.livescore.api.factory;

import ml.a_2;

import app.util.NetworkInterceptor;

import ok.c_2;

import xp.b_2;

/**
 * Builds a new LiveScoreApiClientFactory on every get(), drawing one value from each provider at
 * that moment.
 */
public final class LiveScoreApiClientFactory_Factory implements c_2<LiveScoreApiClientFactory> {
  private final a_2<NetworkInterceptor> noNetworkInterceptorProvider;

  private final a_2<b_2> loggingInterceptorProvider;

  private final a_2<nq.a_2> gsonConverterFactoryProvider;

  public LiveScoreApiClientFactory_Factory(a_2<NetworkInterceptor> noNetworkInterceptorProvider,
      a_2<b_2> loggingInterceptorProvider,
      a_2<nq.a_2> gsonConverterFactoryProvider) {
    this.noNetworkInterceptorProvider = noNetworkInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public LiveScoreApiClientFactory get() {
    return newInstance(noNetworkInterceptorProvider.get(), loggingInterceptorProvider.get(), gsonConverterFactoryProvider.get());
  }

  /**
   * The providers are stored unread, so nothing is resolved until get() is called.
   */
  public static LiveScoreApiClientFactory_Factory create(
      a_2<NetworkInterceptor> noNetworkInterceptorProvider,
      a_2<b_2> loggingInterceptorProvider,
      a_2<nq.a_2> gsonConverterFactoryProvider) {
    return new LiveScoreApiClientFactory_Factory(noNetworkInterceptorProvider, loggingInterceptorProvider, gsonConverterFactoryProvider);
  }

  /**
   * Lets callers that already hold the three dependencies skip the providers.
   */
  public static LiveScoreApiClientFactory newInstance(NetworkInterceptor noNetworkInterceptor,
      b_2 loggingInterceptor, nq.a_2 gsonConverterFactory) {
    return new LiveScoreApiClientFactory(noNetworkInterceptor, loggingInterceptor, gsonConverterFactory);
  }
}
