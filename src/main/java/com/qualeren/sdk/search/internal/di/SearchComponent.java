/*
 * Wires the search widget's object graph from a SocialHubInfo module, an AppComponent,
 * preferences, Moshi, an event flow and a quick-links repository. Fixed inputs are wrapped in
 * InstanceFactory, and most built services are wrapped in DoubleCheck, so each is created on its
 * first get and shared afterwards. The constructor only links providers; nothing is built until a
 * getter's provider is first called. Assignment order matters because later providers take earlier
 * ones as arguments, as the view model takes the recent-search storage, event flow, dispatcher and
 * preferences.
 */
package com.qualeren.sdk.search.internal.di;

import android.content.Context;

import com.qualeren.sdk.gifs.GifsSdkProvider;
import com.qualeren.sdk.internal.di.module.AdMobProvider;
import com.qualeren.sdk.internal.framework.data.SdkPreferences;
import com.qualeren.sdk.internal.repository.quicklinks.QuickLinksRepository;
import com.qualeren.sdk.ml.internal.di.module.ModuleProvider;
import com.qualeren.sdk.search.SearchApi;
import com.qualeren.sdk.search.internal.SearchComponentFactory;
import com.qualeren.sdk.search.internal.SearchWidgetController;
import com.qualeren.sdk.search.internal.impressions.ImpressionCounts;
import com.qualeren.sdk.search.internal.recents.RecentSearchStorage;
import com.qualeren.sdk.search.internal.state.SearchListState;
import com.qualeren.sdk.search.internal.viewholder.ViewHolderHelper;
import com.qualeren.sdk.search.internal.vm.SearchWidgetViewModel;
import com.squareup.moshi.Moshi;

import app.keyboard.di.ComponentFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.flow.Flow;

import hub.SocialHubInfo;

import javax.inject.Provider;

import kinds.ModuleKindProvider;

import kotlinx.coroutines.CoroutineDispatcher;

import app.search.SearchImpressionsProvider;

import app.keyboard.setup.AppComponent;

import gifs.providers.TenorGifsProvider;

import app.keyboard.ui2.MonetizationConfig;
import app.keyboard.ui2.ServiceFactory;

import viewholders.ContextSwitchingFactory;

public final class SearchComponent implements SearchComponentApi {
  /**
   * Shared by several providers; ModuleProvider's non-zero branch casts it to SocialHubInfo, which
   * this field already is.
   */
  public final SocialHubInfo module;

  public final AppComponent appComponent;

  public final SdkPreferences sdkPreferences;

  public Provider<ImpressionCounts> impressionCounts;

  public Provider<SearchApi> searchApi;

  public Factory<Moshi> moshiInstance;

  public Factory<SdkPreferences> sdkPreferencesInstance;

  public Provider<RecentSearchStorage> recentSearchStorage;

  public Factory<Flow> eventFlowInstance;

  public Provider<CoroutineDispatcher> coroutineDispatcher;

  public Provider<SearchWidgetViewModel> viewModel;

  public Provider<SearchListState> listState;

  public Provider<SearchWidgetController> widgetController;

  public Provider<ViewHolderHelper> viewHolderHelper;

  public SearchComponent(SocialHubInfo module, AppComponent appComponent,
      SdkPreferences sdkPreferences, Moshi moshi, Flow eventFlow,
      QuickLinksRepository quickLinksRepository) {
    this.module = module;
    this.appComponent = appComponent;
    this.sdkPreferences = sdkPreferences;
    // Assigned first because searchApi is built from this provider.
    impressionCounts = DoubleCheck.provider(new ComponentFactory(module, 3));
    searchApi = DoubleCheck.provider(new SearchImpressionsProvider(module, impressionCounts));
    // InstanceFactory hands back this same Moshi object on every get.
    moshiInstance = (InstanceFactory) InstanceFactory.create(moshi);
    sdkPreferencesInstance = (InstanceFactory) InstanceFactory.create(sdkPreferences);
    // Needs the Moshi and preference factories, so those two are set just before.
    recentSearchStorage = DoubleCheck.provider(
        new ServiceFactory(module, moshiInstance, (InstanceFactory) sdkPreferencesInstance));
    eventFlowInstance = (InstanceFactory) InstanceFactory.create(eventFlow);
    // Id 1 takes ModuleProvider's default branch, which yields the main coroutine dispatcher.
    coroutineDispatcher = DoubleCheck.provider(new ModuleProvider(module, 1));
    // All four inputs are assigned above; moving this earlier would pass still-null fields into
    // the provider.
    viewModel = DoubleCheck.provider(new GifsSdkProvider(recentSearchStorage, eventFlowInstance,
        coroutineDispatcher, sdkPreferencesInstance, 1));
    Factory<QuickLinksRepository> quickLinksInstance = (InstanceFactory) InstanceFactory.create(quickLinksRepository);
    // Not cached: each get reads the keyboard preferences from the app component again.
    MonetizationConfigProvider monetizationConfigProvider = new MonetizationConfigProvider(appComponent);
    ModuleKindProvider listStateDependency = new ModuleKindProvider(module, 3);
    listState = DoubleCheck.provider((Provider) new TenorGifsProvider(quickLinksInstance,
        monetizationConfigProvider, listStateDependency, 1));
    // Uncached; SearchComponentFactory reads it once each time it builds a controller, and the
    // controller provider is cached.
    AdMobProvider adMobProvider = new AdMobProvider(module, 1);
    widgetController = DoubleCheck.provider(
        new SearchComponentFactory(viewModel, listState, adMobProvider));
    ContextProvider contextProvider = new ContextProvider(appComponent);
    // Gets its context through ContextProvider, which asks the app component on each call.
    viewHolderHelper = DoubleCheck.provider(new ContextSwitchingFactory(contextProvider, 2));
  }

  /** The providers and inputs under the names the search widget's views read them by. */
  public Provider<SearchWidgetController> getControllerProvider() { return widgetController; }
  public Provider<SearchWidgetViewModel> getViewModelProvider() { return viewModel; }
  public Provider<ImpressionCounts> getImpressionsProvider() { return impressionCounts; }
  public Provider<ViewHolderHelper> getViewHolderHelperProvider() { return viewHolderHelper; }
  /**
   * Same cached provider as getViewHolderHelperProvider, under a second name.
   */
  public Provider<ViewHolderHelper> getViewHolderFactory() { return viewHolderHelper; }
  public AppComponent getComponent() { return appComponent; }
  public SdkPreferences getPreferences() { return sdkPreferences; }
  /**
   * Returns the same preferences object as getPreferences.
   */
  public SdkPreferences getDataModule() { return sdkPreferences; }

  /**
   * Reads the context from the app component on every get and throws NullPointerException if it is
   * null; nothing is cached here.
   */
  public static final class ContextProvider implements Provider<Context> {
    public final AppComponent appComponent;

    public ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      Context context = appComponent.getContext();
      Preconditions.checkNotNullFromComponent(context);
      return context;
    }
  }

  /**
   * Same pattern as ContextProvider, returning the app component's keyboard preferences typed as
   * MonetizationConfig.
   */
  public static final class MonetizationConfigProvider implements Provider<MonetizationConfig> {
    public final AppComponent appComponent;

    public MonetizationConfigProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MonetizationConfig get() {
      MonetizationConfig config = appComponent.getKeyboardPreferences();
      Preconditions.checkNotNullFromComponent(config);
      return config;
    }
  }
}
