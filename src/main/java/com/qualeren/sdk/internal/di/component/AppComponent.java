/*
 * Creates the SDK repository providers from one AppModule, context and cache configuration, and
 * hands them out through the SdkComponent getters. Each binding is a small factory whose kind
 * number selects what it builds, and each is wrapped in DoubleCheck. The first get() on a provider
 * therefore builds the value, and later calls return that same instance for the life of this
 * component. The getters return the providers rather than values, so nothing is built until a
 * caller asks.
 */
package com.qualeren.sdk.internal.di.component;

import android.content.Context;

import app.ads.SdkProviderFactory;

import banners.BannersProvider;

import com.qualeren.sdk.internal.CacheConfig;
import com.qualeren.sdk.internal.di.module.AdMobProvider;
import com.qualeren.sdk.internal.di.module.MonetisationProvider;
import com.qualeren.sdk.internal.di.module.QaProvider;
import com.qualeren.sdk.internal.di.module.QuickLinksProvider;
import com.qualeren.sdk.internal.di.module.SearchProvider;
import com.qualeren.sdk.internal.di.module.ServiceProvider;
import com.qualeren.sdk.internal.framework.route.SwitchingServiceFactory;
import com.qualeren.sdk.internal.repository.adverts.AdvertsRepository;
import com.qualeren.sdk.internal.repository.banners.BannersRepository;
import com.qualeren.sdk.internal.repository.clientconfig.ClientConfigRepository;
import com.qualeren.sdk.internal.repository.conversations.ConversationCache;
import com.qualeren.sdk.internal.repository.ime.ImeKeyboardContextResolver;
import com.qualeren.sdk.internal.repository.keyboardthemes.KeyboardThemeRepository;
import com.qualeren.sdk.internal.repository.location.LocationRepository;
import com.qualeren.sdk.internal.repository.monetisation.MonetisationRepository;
import com.qualeren.sdk.internal.repository.qa.QaRepository;
import com.qualeren.sdk.internal.repository.quicklinks.QuickLinksRepository;
import com.qualeren.sdk.internal.repository.search.SearchController;

import app.keyboard.di.ComponentFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import rx.functions.ComponentProvider;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import modules.AppModule;
import di.modules.AppComponents;

import themes.KeyboardThemesProvider;

public final class AppComponent implements SdkComponent {
  public Provider<QuickLinksRepository> quickLinksRepositoryProvider;

  public Provider<SearchController> searchControllerProvider;

  public Provider<MonetisationRepository> monetisationRepositoryProvider;

  public Provider<LocationRepository> locationRepositoryProvider;

  public Provider<ImeKeyboardContextResolver> imeKeyboardContextResolverProvider;

  public Provider<ConversationCache> conversationCacheProvider;

  public Provider<ClientConfigRepository> clientConfigRepositoryProvider;

  public Provider<CoroutineDispatcher> dispatcherProvider;

  public Provider<KeyboardThemeRepository> keyboardThemeRepositoryProvider;

  public Provider<BannersRepository> bannersRepositoryProvider;

  public Provider<QaRepository> qaRepositoryProvider;

  public Provider<AdvertsRepository> advertsRepositoryProvider;

  @SuppressWarnings("unchecked")
  public AppComponent(AppModule appModuleParam, Context contextParam,
      CacheConfig cacheConfigParam) {
    // For QuickLinksProvider, SearchProvider, MonetisationProvider, AdMobProvider and
    // ServiceProvider, kind 0 is the AppModule binding. These give the quick links repository,
    // search controller, monetisation repository, IO dispatcher and adverts repository.
    this.quickLinksRepositoryProvider = DoubleCheck.provider(new QuickLinksProvider(appModuleParam, 0));
    this.searchControllerProvider = DoubleCheck.provider(new SearchProvider(appModuleParam, 0));
    this.monetisationRepositoryProvider = DoubleCheck.provider(new MonetisationProvider(appModuleParam, 0));
    // These factories also take their binding from the second argument, and their own code decides
    // what each kind yields.
    this.locationRepositoryProvider = DoubleCheck.provider(new SdkProviderFactory(appModuleParam, 3));
    this.imeKeyboardContextResolverProvider = DoubleCheck.provider(new ComponentProvider(appModuleParam, 4));
    // The cache configuration is wrapped in an InstanceFactory so that the factory can read it as
    // a provider. The module is cast to AppComponents, so the module passed in must be of that
    // type as well, or construction fails with ClassCastException.
    this.conversationCacheProvider = DoubleCheck.provider(new SwitchingServiceFactory((AppComponents) appModuleParam, (InstanceFactory) InstanceFactory.create(cacheConfigParam)));
    this.clientConfigRepositoryProvider = DoubleCheck.provider(new ComponentFactory(appModuleParam, 1));
    // Unlike the repositories, kind 0 here yields the shared Dispatchers.IO object, so DoubleCheck
    // only caches a reference to it.
    this.dispatcherProvider = DoubleCheck.provider(new AdMobProvider(appModuleParam, 0));
    this.keyboardThemeRepositoryProvider = DoubleCheck.provider(new KeyboardThemesProvider(appModuleParam, 3));
    this.bannersRepositoryProvider = DoubleCheck.provider(new BannersProvider(appModuleParam, 1));
    // The QaProvider constructor that takes an InstanceFactory sets kind 0, so get() builds a
    // QaRepository from the context wrapped here.
    this.qaRepositoryProvider = DoubleCheck.provider(new QaProvider(appModuleParam, (InstanceFactory) InstanceFactory.create(contextParam)));
    // Kind 0 yields a new AdvertsRepository, and DoubleCheck keeps it, so advertsRepository()
    // returns the same object on every call.
    this.advertsRepositoryProvider = DoubleCheck.provider(new ServiceProvider(appModuleParam, 0));
  }

  // SdkComponent: the names MochaSdk and the MochaSdk* entry points read the providers under.
  @Override public Provider<QuickLinksRepository> getQuickLinksRepository() { return quickLinksRepositoryProvider; }
  @Override public Provider<SearchController> getSearchRepository() { return searchControllerProvider; }
  @Override public Provider<MonetisationRepository> getMonetisationRepository() { return monetisationRepositoryProvider; }
  @Override public Provider<LocationRepository> getLocationRepository() { return locationRepositoryProvider; }
  @Override public Provider<ImeKeyboardContextResolver> getImeRepository() { return imeKeyboardContextResolverProvider; }
  @Override public Provider<ConversationCache> getConversationsRepository() { return conversationCacheProvider; }
  @Override public Provider<ClientConfigRepository> getClientConfigRepository() { return clientConfigRepositoryProvider; }
  @Override public Provider<CoroutineDispatcher> getIoDispatcher() { return dispatcherProvider; }
  @Override public Provider<KeyboardThemeRepository> getKeyboardThemesRepositoryProvider() { return keyboardThemeRepositoryProvider; }

  // MochaSdkInternal reads the adverts repository through di.Injector.repository.
  public final AdvertsRepository advertsRepository() { return advertsRepositoryProvider.get(); }
}

