/*
 * Dagger factory that builds LiveScoreSocketApiService from a coroutine dispatcher and an
 * OkHttpClient. get() reads both providers and forwards to newInstance, which invokes the
 * constructor; nothing is cached, so each get() yields a new service.
 */
package com.qualeren.keyboard.livescore.api.service;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LiveScoreSocketApiService_Factory implements Factory<LiveScoreSocketApiService> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public LiveScoreSocketApiService_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public LiveScoreSocketApiService get() {
    // Dispatcher first, then client, matching the constructor's parameter order.
    return newInstance(ioDispatcherProvider.get(), okHttpClientProvider.get());
  }

  public static LiveScoreSocketApiService_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new LiveScoreSocketApiService_Factory(ioDispatcherProvider, okHttpClientProvider);
  }

  public static LiveScoreSocketApiService newInstance(CoroutineDispatcher ioDispatcher,
      OkHttpClient okHttpClient) {
    return new LiveScoreSocketApiService(ioDispatcher, okHttpClient);
  }
}
