/*
 * Builds a SearchWidgetController from a view model, a list state and an ad loader, reading each
 * provider on every get call.
 */
package com.qualeren.sdk.search.internal;

import app.ads.AdLoader;

import com.qualeren.sdk.internal.di.module.AdMobProvider;
import com.qualeren.sdk.search.internal.state.SearchListState;
import com.qualeren.sdk.search.internal.vm.SearchWidgetViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchComponentFactory implements Factory<SearchWidgetController> {
  public final Provider<SearchWidgetViewModel> viewModelProvider;

  public final Provider<SearchListState> listStateProvider;

  public final Provider<AdLoader> adLoaderProvider;

  public SearchComponentFactory(Provider<SearchWidgetViewModel> viewModelProvider,
      Provider<SearchListState> listStateProvider, AdMobProvider adLoaderProvider) {
    this.viewModelProvider = viewModelProvider;
    this.listStateProvider = listStateProvider;
    // AdMobProvider is accepted as the ad loader source and stored under its Provider<AdLoader>
    // type.
    this.adLoaderProvider = adLoaderProvider;
  }

  @Override
  public SearchWidgetController get() {
    SearchWidgetViewModel viewModel = viewModelProvider.get();
    SearchListState listState = listStateProvider.get();
    AdLoader adLoader = adLoaderProvider.get();
    return new SearchWidgetController(viewModel, listState, adLoader);
  }
}
