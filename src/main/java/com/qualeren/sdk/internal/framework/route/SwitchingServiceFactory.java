/*
 * Builds one of three services chosen by id: a QuickLinkClickHandler for 0, SearchDependencies for
 * 1 and a ConversationCache otherwise. The dependency field changes meaning by constructor: the
 * three-argument one stores a provider that ids 0 and 1 call, while the two-argument one fixes id
 * 2 and stores an AppComponents module that is only null-checked.
 */
package com.qualeren.sdk.internal.framework.route;

import com.qualeren.sdk.internal.CacheConfig;
import com.qualeren.sdk.internal.framework.analytics.Analytics;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.internal.framework.links.MochaLinkFactory;
import com.qualeren.sdk.internal.repository.conversations.ConversationCache;
import com.qualeren.sdk.internal.repository.search.SearchDependencies;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import di.modules.AppComponents;

/** Creates one of several services, chosen by {@code id}. */
public final class SwitchingServiceFactory implements Factory {
  public final int id;

  /**
   * Held as Object because it is a Provider for ids 0 and 1 but the module itself for id 2.
   */
  public final Object dependency;

  public final Provider provider;

  public SwitchingServiceFactory(Provider provider, Provider dependencyProvider, int id) {
    this.id = id;
    this.provider = provider;
    this.dependency = dependencyProvider;
  }

  @Override
  public Object get() {
    switch (id) {
      case 0: {
        Navigation navigation = (Navigation) provider.get();
        Analytics analytics = (Analytics) ((Provider) dependency).get();
        return new QuickLinkClickHandler(navigation, analytics);
      }
      case 1: {
        DatabaseHolder databaseHolder = (DatabaseHolder) provider.get();
        MochaLinkFactory linkFactory = (MochaLinkFactory) ((Provider) dependency).get();
        return new SearchDependencies(databaseHolder, linkFactory);
      }
      default: {
        AppComponents module = (AppComponents) dependency;
        CacheConfig sdkConfig = (CacheConfig) provider.get();
        // The result is unused; the call throws NullPointerException if the module is null, before
        // the cache is built.
        module.getClass();
        return new ConversationCache(sdkConfig);
      }
    }
  }

  public SwitchingServiceFactory(AppComponents module, InstanceFactory sdkConfigProvider) {
    this.id = 2;
    this.dependency = module;
    this.provider = sdkConfigProvider;
  }
}
