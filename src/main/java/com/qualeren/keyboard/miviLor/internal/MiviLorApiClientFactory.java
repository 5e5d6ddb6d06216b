package com.qualeren.keyboard.miviLor.internal;

import hubmodule.ConverterFactoryProvider;
import hubmodule.LoggingInterceptorFactory;
import hubmodule.NetworkInterceptorFactory;

import ml.a_2;

import app.util.NetworkInterceptor;

import ok.c_2;

import app.keyboard.ui2.z_2;

/**
 * Raw c_2, so get() returns Object, and callers must cast the result to
 * MiviLorApiClient.ApiConfig.
 */
public final class MiviLorApiClientFactory implements c_2 {
  public final a_2<NetworkInterceptor> noNetworkInterceptorProvider;

  public final a_2<xp.b_2> loggingInterceptorProvider;

  public final a_2<z_2> gsonConverterFactoryProvider;

  /**
   * The concrete factory types compile here only because each one is an a_2 of the matching field
   * type.
   */
  public MiviLorApiClientFactory(NetworkInterceptorFactory noNetworkInterceptorProvider,
      LoggingInterceptorFactory loggingInterceptorProvider,
      ConverterFactoryProvider gsonConverterFactoryProvider) {
    this.noNetworkInterceptorProvider = noNetworkInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public final Object get() {
    // A new ApiConfig is created on each call. The three dependencies are passed in this order.
    return new MiviLorApiClient.ApiConfig(noNetworkInterceptorProvider.get(), loggingInterceptorProvider.get(), gsonConverterFactoryProvider.get());
  }
}
