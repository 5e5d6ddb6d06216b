/*
 * Builds the gifs SDK object graph from one dependency, a context, a Moshi instance and an API
 * key, and exposes one provider for the SDK object. The API key factory is shared by the Tenor API
 * provider and the SDK provider, so both read the same key. DoubleCheck wraps the API, locale and
 * SDK providers, so each creates its value on the first get() and returns that same value
 * afterwards.
 */
package com.qualeren.sdk.gifs.di;

import android.content.Context;

import com.qualeren.sdk.gifs.GifsSdkProvider;
import com.qualeren.sdk.gifs.MochaGifsSdk;
import com.qualeren.sdk.gifs.internal.GifsClientProvider;
import com.qualeren.sdk.gifs.internal.LocaleInfo;
import com.qualeren.sdk.gifs.internal.TenorApi;
import com.squareup.moshi.Moshi;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import dependencies.GifsDependency;

import javax.inject.Provider;

import di.modules.ScopedProvider;

import gifs.providers.TenorGifsProvider;

public final class GifsComponent implements GifsSdkComponent {
  public InstanceFactory apiKeyFactory;

  public ScopedProvider adLoaderProvider;

  public Provider<TenorApi> tenorApiProvider;

  public Provider<LocaleInfo> localeInfoProvider;

  public Provider<MochaGifsSdk> gifsSdkProvider;

  @SuppressWarnings("unchecked")
  public GifsComponent(GifsDependency gifsDependencyParam, Context contextParam,
      Moshi moshiParam, String apiKeyParam) {
    this.apiKeyFactory = (InstanceFactory) InstanceFactory.create(apiKeyParam);
    this.adLoaderProvider = new ScopedProvider(InstanceFactory.create(contextParam), 2);
    this.tenorApiProvider = DoubleCheck.provider((Provider) new TenorGifsProvider(gifsDependencyParam, (InstanceFactory) InstanceFactory
        .create(moshiParam), apiKeyFactory));
    this.localeInfoProvider = DoubleCheck.provider(GifsClientProvider.InstanceHolder.INSTANCE);
    // Kind 0 selects the gifs SDK binding, and the four providers passed here must already be
    // assigned, which is why this line comes last.
    this.gifsSdkProvider = DoubleCheck.provider(new GifsSdkProvider(apiKeyFactory, adLoaderProvider,
        tenorApiProvider, localeInfoProvider, 0));
  }

  @Override
  public Provider<MochaGifsSdk> getGifsRepositoryProvider() {
    return gifsSdkProvider;
  }
}
