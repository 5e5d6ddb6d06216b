/*
 * Builds a PackageLaunchHandler from a context and an intent handler, both taken from their
 * providers at call time.
 */
package com.qualeren.sdk.internal.framework.route;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextRouteFactory implements Factory<PackageLaunchHandler> {
  public final Provider<Context> contextProvider;

  public final Provider<IntentHandler> routerProvider;

  public ContextRouteFactory(Provider<Context> contextProvider,
      Provider<IntentHandler> routerProvider) {
    this.contextProvider = contextProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public PackageLaunchHandler get() {
    // Each call asks both providers again and returns a new handler, so any reuse of the context
    // or router depends on the providers passed in.
    return new PackageLaunchHandler(contextProvider.get(), routerProvider.get());
  }
}
