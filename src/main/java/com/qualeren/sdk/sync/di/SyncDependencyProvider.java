/*
 * Factory with two unrelated modes, set by which constructor is used. The AppComponents
 * constructor sets variant 0, where get() builds the Retrofit SyncDataApi on the sync base URL
 * with the same OkHttp, RxJava2 and Moshi setup as SyncApiProvider. The four-provider constructor
 * sets variant 1, where get() resolves a database, a Context, a coroutine dispatcher and a
 * LocalStorage and builds a GarmeRiaRateLimiter. The source field holds the module in the first
 * mode and the fourth provider in the second.
 */
package com.qualeren.sdk.sync.di;

import android.content.Context;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import com.qualeren.sdk.internal.framework.api.BaseUrls;
import com.qualeren.sdk.internal.framework.api.UserAgentInterceptor;
import com.qualeren.sdk.sync.api.SyncDataApi;
import com.squareup.moshi.Moshi;
import com.jalbedor.garmeria.data.db.GarmeRiaDatabase;

import kotlinx.coroutines.CoroutineDispatcher;

import app.repository.GarmeRiaRateLimiter;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import di.modules.AppComponents;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

import storage.LocalStorage;

import fragments.FragmentTransactions;

public final class SyncDependencyProvider implements Factory {
  public final int variant;
  /**
   * Typed as Object because its kind depends on variant: it is cast to AppComponents in case 0 and
   * to Provider otherwise.
   */
  public final Object source;
  public final Provider firstProvider;
  public final Provider secondProvider;
  public final Provider thirdProvider;

  public SyncDependencyProvider(AppComponents appComponents, Provider provider, Provider provider2, InstanceFactory instanceFactory) {
    this.variant = 0;
    this.source = appComponents;
    this.firstProvider = provider;
    this.secondProvider = provider2;
    // The user-agent argument is typed InstanceFactory, so only a constant-valued factory can be
    // passed for it.
    this.thirdProvider = instanceFactory;
  }

  @Override
  public final Object get() {
    int i = this.variant;
    Provider provider = this.thirdProvider;
    Provider provider2 = this.secondProvider;
    Provider provider3 = this.firstProvider;
    Object obj = this.source;
    switch (i) {
      case 0:
        AppComponents appComponents = (AppComponents) obj;
        BaseUrls baseUrls = (BaseUrls) provider3.get();
        Moshi moshi = (Moshi) provider2.get();
        String str = (String) provider.get();
        appComponents.getClass();
        Intrinsics.checkNotNullParameter(baseUrls, "baseUrls");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Intrinsics.checkNotNullParameter(str, "userAgent");
        // Reads syncBaseUrl; a null value throws here before Retrofit is touched.
        String serverBaseUrl = baseUrls.syncBaseUrl;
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
        // Each call builds a new OkHttp client and Retrofit instance; SyncComponent wraps this
        // factory in DoubleCheck, so one SyncDataApi is shared.
        SyncDataApi api = retrofitBuilder.build().create(SyncDataApi.class);
        FragmentTransactions.checkNotNull(api);
        return api;
      default:
        GarmeRiaDatabase db = (GarmeRiaDatabase) provider3.get();
        Context context = (Context) provider2.get();
        CoroutineDispatcher dispatcher = (CoroutineDispatcher) provider.get();
        // The fourth dependency comes from source, so its provider must yield a LocalStorage or
        // the cast fails.
        LocalStorage storage = (LocalStorage) ((Provider) obj).get();
        return new GarmeRiaRateLimiter(db, context, dispatcher, storage);
    }
  }

  /**
   * Unlike the first constructor, the argument order here maps to database, Context, dispatcher,
   * then LocalStorage.
   */
  public SyncDependencyProvider(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
    this.variant = 1;
    this.firstProvider = provider;
    this.secondProvider = provider2;
    this.thirdProvider = provider3;
    this.source = provider4;
  }
}
