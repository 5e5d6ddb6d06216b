package com.qualeren.keyboard.livescore.api.service;

import kp.v_2;

import ml.a_2;

import ok.c_2;

import qo.x_2;

/**
 * Every get() constructs a new service from the current dispatcher and client values. This class
 * keeps no instance between calls.
 */
public final class LiveScoreSocketApiService_Factory implements c_2<LiveScoreSocketApiService> {
  private final a_2<x_2> ioDispatcherProvider;

  private final a_2<v_2> okHttpClientProvider;

  public LiveScoreSocketApiService_Factory(a_2<x_2> ioDispatcherProvider,
      a_2<v_2> okHttpClientProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public LiveScoreSocketApiService get() {
    return newInstance(ioDispatcherProvider.get(), okHttpClientProvider.get());
  }

  public static LiveScoreSocketApiService_Factory create(
      a_2<x_2> ioDispatcherProvider,
      a_2<v_2> okHttpClientProvider) {
    return new LiveScoreSocketApiService_Factory(ioDispatcherProvider, okHttpClientProvider);
  }

  /**
   * Argument order must match the service constructor.
   */
  public static LiveScoreSocketApiService newInstance(x_2 ioDispatcher,
      v_2 okHttpClient) {
    return new LiveScoreSocketApiService(ioDispatcher, okHttpClient);
  }
}
