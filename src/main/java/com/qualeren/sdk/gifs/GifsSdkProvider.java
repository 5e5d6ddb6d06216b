package com.qualeren.sdk.gifs;

import kotlinx.coroutines.flow.Flow;

import com.qualeren.sdk.gifs.internal.LocaleInfo;
import com.qualeren.sdk.gifs.internal.TenorAdLoader;
import com.qualeren.sdk.gifs.internal.TenorApi;
import com.qualeren.sdk.internal.framework.data.SdkPreferences;
import com.qualeren.sdk.search.internal.recents.RecentSearchStorage;
import com.qualeren.sdk.search.internal.vm.SearchWidgetViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Serves two bindings by kind. The field names fit only kind 0; other kinds reuse the same four
 * slots for unrelated types.
 */
public final class GifsSdkProvider implements Factory {
  public final int kind;

  public final Provider apiKeyProvider;

  public final Provider adLoaderProvider;

  public final Provider gifsRepositoryProvider;

  public final Provider clientProvider;

  public GifsSdkProvider(Provider apiKeyProvider, Provider adLoaderProvider,
      Provider gifsRepositoryProvider, Provider clientProvider, int kind) {
    this.kind = kind;
    this.apiKeyProvider = apiKeyProvider;
    this.adLoaderProvider = adLoaderProvider;
    this.gifsRepositoryProvider = gifsRepositoryProvider;
    this.clientProvider = clientProvider;
  }

  // Kind 0 builds the gifs SDK; any other kind uses the same four providers for the search view model.
  @Override
  public final Object get() {
    switch (kind) {
      // The four providers must yield, in order, the API key, the ad loader, the Tenor API and the
      // locale info. A mismatch fails here with a ClassCastException.
      case 0:
        return new MochaGifsSdk((String) apiKeyProvider.get(), (TenorAdLoader) adLoaderProvider.get(),
            (TenorApi) gifsRepositoryProvider.get(), (LocaleInfo) clientProvider.get());
      default:
        // Here the slots must yield recent-search storage, the submitted-text flow, a dispatcher and SDK
        // preferences, in that order.
        return new SearchWidgetViewModel((RecentSearchStorage) apiKeyProvider.get(), (Flow) adLoaderProvider.get(),
            (CoroutineDispatcher) gifsRepositoryProvider.get(), (SdkPreferences) clientProvider.get());
    }
  }
}
