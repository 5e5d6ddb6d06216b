/*
 * Builds one of two services from a pair of raw providers, with the integer id deciding both the
 * product and how each provider's value is cast. Id 0 yields a ConfigRouteHolder, and every other
 * id yields SearchServices.
 */
package com.qualeren.sdk.internal.framework.route;

import com.qualeren.sdk.internal.framework.data.ClientConfigProvider;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.internal.framework.links.MochaLinkFactory;
import com.qualeren.sdk.internal.repository.search.SearchServices;

import dagger.internal.Factory;

import javax.inject.Provider;

/** Creates one of two services, chosen by {@code id}. */
public final class SearchServiceFactory implements Factory {
  /**
   * Only 0 picks ConfigRouteHolder; any other value, negative ones included, falls to the
   * SearchServices branch.
   */
  public final int id;

  public final Provider firstProvider;

  public final Provider secondProvider;

  public SearchServiceFactory(Provider firstProvider, Provider secondProvider, int id) {
    this.id = id;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public Object get() {
    // Each provider must return the type its branch casts to, or the cast throws
    // ClassCastException; both are read anew on each call.
    switch (id) {
      case 0: {
        ClientConfigProvider configProvider = (ClientConfigProvider) firstProvider.get();
        Navigation navigation = (Navigation) secondProvider.get();
        return new ConfigRouteHolder(configProvider, navigation);
      }
      default: {
        DatabaseHolder databaseHolder = (DatabaseHolder) firstProvider.get();
        MochaLinkFactory linkFactory = (MochaLinkFactory) secondProvider.get();
        return new SearchServices(databaseHolder, linkFactory);
      }
    }
  }
}
