/*
 * Builds the Retrofit QuickLinkApi client on the server base URL. get() resolves the base URLs,
 * Moshi and the user-agent string, and checks each for null. It then assembles an OkHttp client
 * with 30-second connect and read timeouts and a user-agent interceptor, and a Retrofit instance
 * with RxJava2 call adapters and Moshi conversion, from which it creates the API proxy. A new
 * client and Retrofit are made on every call; SyncComponent wraps this factory in DoubleCheck, so
 * one client is shared per component.
 */
package com.qualeren.sdk.sync.di;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import com.qualeren.sdk.internal.framework.api.BaseUrls;
import com.qualeren.sdk.internal.framework.api.UserAgentInterceptor;
import com.qualeren.sdk.sync.api.QuickLinkApi;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import di.modules.AppComponents;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

import fragments.FragmentTransactions;

public final class SyncApiProvider implements Factory {
  public final Provider<BaseUrls> baseUrlsProvider;
  public final Provider<Moshi> moshiProvider;
  public final AppComponents module;
  public final Provider<String> userAgentProvider;

  public SyncApiProvider(
      AppComponents module, Provider<BaseUrls> baseUrlsProvider, Provider<Moshi> moshiProvider, Provider<String> userAgentProvider) {
    this.module = module;
    this.baseUrlsProvider = baseUrlsProvider;
    this.moshiProvider = moshiProvider;
    this.userAgentProvider = userAgentProvider;
  }

  @Override
  public final Object get() {
    BaseUrls baseUrls = this.baseUrlsProvider.get();
    Moshi moshi = this.moshiProvider.get();
    String str = this.userAgentProvider.get();
    // Calling getClass on a null module throws NullPointerException before any other work.
    this.module.getClass();
    Intrinsics.checkNotNullParameter(baseUrls, "baseUrls");
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    Intrinsics.checkNotNullParameter(str, "userAgent");
    // Reads serverBaseUrl, not the syncBaseUrl that SyncDependencyProvider uses, so the two APIs
    // can point at different hosts.
    String serverBaseUrl = baseUrls.serverBaseUrl;
    Intrinsics.checkNotNullParameter(serverBaseUrl, "serverBaseUrl");
    Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
    retrofitBuilder.baseUrl(serverBaseUrl);
    OkHttpClient.Builder okhttpBuilder = new OkHttpClient.Builder();
    TimeUnit timeUnit = TimeUnit.SECONDS;
    okhttpBuilder.connectTimeout(30L, timeUnit);
    okhttpBuilder.readTimeout(30L, timeUnit);
    okhttpBuilder.addInterceptor(new UserAgentInterceptor(str, null));
    retrofitBuilder.client(okhttpBuilder.build());
    retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    retrofitBuilder.addConverterFactory(MoshiConverterFactory.create(moshi));
    QuickLinkApi api = retrofitBuilder.build().create(QuickLinkApi.class);
    FragmentTransactions.checkNotNull(api);
    return api;
  }
}
