/*
 * Builds a complete Retrofit service on each call to get(). The three providers are read, one base
 * URL is taken from BaseUrls, and an OkHttp client with 30-second connect and read timeouts and a
 * User-Agent interceptor is combined with the RxJava2 call adapter and a Moshi converter. Both
 * branches follow this same recipe and differ only in the module cast, the base URL field and the
 * service interface. Nothing is cached here; EventsSdkFactory wraps id 0 in DoubleCheck, so its
 * TrackApi and OkHttpClient are built once.
 */
package com.qualeren.sdk.events.di;

import kotlin.jvm.internal.Intrinsics;

import androidx.activity.WalletModule;

import com.qualeren.sdk.events.internal.track.TrackApi;
import com.qualeren.sdk.internal.framework.api.BaseUrls;
import com.qualeren.sdk.internal.framework.api.UserAgentInterceptor;
import com.qualeren.sdk.wallet.internal.UserApi;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import javax.inject.Provider;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import com.squareup.moshi.Moshi;

import ai.EventsModule;

import dagger.internal.Factory;

import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * Builds Retrofit service interfaces. Id 0 gives TrackApi against eventsBaseUrl; any other id
 * gives UserApi against serverBaseUrl (auth). The module is cast differently in each branch, so the id
 * must match the type of module passed in, or get() throws ClassCastException.
 */
public final class ApiServiceProvider_Factory implements Factory {
  public final int id;
  public final Object module;
  /**
   * Supplies a BaseUrls; each branch reads only one of its URL fields.
   */
  public final Provider baseUrlsProvider;
  public final Provider moshiProvider;
  /**
   * Supplies the User-Agent value, which get() casts to String; a value of any other type throws
   * ClassCastException.
   */
  public final Provider userAgentProvider;

  public ApiServiceProvider_Factory(Object module, Provider baseUrlsProvider, Provider moshiProvider, Provider userAgentProvider, int id) {
    this.id = id;
    this.module = module;
    this.baseUrlsProvider = baseUrlsProvider;
    this.moshiProvider = moshiProvider;
    this.userAgentProvider = userAgentProvider;
  }

  @Override
  public final Object get() {
    // Every provider is resolved again on each get(), so a provider that does not cache is queried
    // anew per call.
    int switchingId = this.id;
    Provider userAgentProvider = this.userAgentProvider;
    Provider moshiProvider = this.moshiProvider;
    Provider baseUrlsProvider = this.baseUrlsProvider;
    Object eventsModule = this.module;

    // Id 0 builds the tracking API; any other id the account (user) API.
    switch (switchingId) {
      case 0: {
        EventsModule module0 = (EventsModule) eventsModule;
        BaseUrls baseUrls0 = (BaseUrls) baseUrlsProvider.get();
        Moshi moshi0 = (Moshi) moshiProvider.get();
        String userAgent0 = (String) userAgentProvider.get();
        // getClass() throws NullPointerException for a null module before any client setup; the
        // module is not otherwise used.
        module0.getClass();
        // Each check throws, naming the parameter, when its provider returned null.
        Intrinsics.checkNotNullParameter(baseUrls0, "baseUrls");
        Intrinsics.checkNotNullParameter(moshi0, "moshi");
        Intrinsics.checkNotNullParameter(userAgent0, "userAgent");
        String serverBaseUrl0 = baseUrls0.eventsBaseUrl;
        Intrinsics.checkNotNullParameter(serverBaseUrl0, "serverBaseUrl");
        Retrofit.Builder retrofitBuilder0 = new Retrofit.Builder();
        // Retrofit parses the base URL here and throws IllegalArgumentException if it is malformed
        // or its path does not end in a slash.
        retrofitBuilder0.baseUrl(serverBaseUrl0);
        OkHttpClient.Builder clientBuilder0 = new OkHttpClient.Builder();
        TimeUnit unit0 = TimeUnit.SECONDS;
        // Each limit is 30 seconds and applies separately to connecting and to each read, so a
        // slow response can take longer than 30 seconds in total.
        clientBuilder0.connectTimeout(30L, unit0);
        clientBuilder0.readTimeout(30L, unit0);
        // Every request sent through this client passes through the interceptor built from the
        // injected user agent string.
        clientBuilder0.addInterceptor(new UserAgentInterceptor(userAgent0, null));
        retrofitBuilder0.client(clientBuilder0.build());
        // The RxJava2 adapter lets service methods return RxJava 2 types, and the Moshi converter
        // uses the injected Moshi to encode and decode bodies.
        retrofitBuilder0.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofitBuilder0.addConverterFactory(MoshiConverterFactory.create(moshi0));
        TrackApi result0 = retrofitBuilder0.build().create(TrackApi.class);
        // Dagger's check throws if create() returned null, so callers never receive a null
        // service.
        dagger.internal.Preconditions.checkNotNullFromProvides(result0);
        return result0;
      }

      default: {
        WalletModule module1 = (WalletModule) eventsModule;
        BaseUrls baseUrls1 = (BaseUrls) baseUrlsProvider.get();
        Moshi moshi1 = (Moshi) moshiProvider.get();
        String userAgent1 = (String) userAgentProvider.get();
        // Same null check on the module as in case 0.
        module1.getClass();
        Intrinsics.checkNotNullParameter(baseUrls1, "baseUrls");
        Intrinsics.checkNotNullParameter(moshi1, "moshi");
        Intrinsics.checkNotNullParameter(userAgent1, "userAgent");
        // Unlike case 0, this branch reads serverBaseUrl.
        String serverBaseUrl1 = baseUrls1.serverBaseUrl;
        Intrinsics.checkNotNullParameter(serverBaseUrl1, "serverBaseUrl");
        Retrofit.Builder retrofitBuilder1 = new Retrofit.Builder();
        retrofitBuilder1.baseUrl(serverBaseUrl1);
        OkHttpClient.Builder clientBuilder1 = new OkHttpClient.Builder();
        TimeUnit unit1 = TimeUnit.SECONDS;
        clientBuilder1.connectTimeout(30L, unit1);
        clientBuilder1.readTimeout(30L, unit1);
        clientBuilder1.addInterceptor(new UserAgentInterceptor(userAgent1, null));
        retrofitBuilder1.client(clientBuilder1.build());
        retrofitBuilder1.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofitBuilder1.addConverterFactory(MoshiConverterFactory.create(moshi1));
        UserApi result1 = retrofitBuilder1.build().create(UserApi.class);
        dagger.internal.Preconditions.checkNotNullFromProvides(result1);
        return result1;
      }
    }
  }
}
