/*
 * Factory that returns one of two context-based objects, chosen by the id fixed at construction.
 * Each get() resolves the context provider, checks the module and context for null, and builds a
 * new object. Any caching comes from the caller's DoubleCheck wrapper, as EventsSdkFactory does
 * for id 0.
 */
package com.qualeren.sdk.events.di;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.qualeren.sdk.events.internal.data.EventsDatabaseBuilderProvider;
import com.qualeren.sdk.internal.framework.route.ActivityIntentHandler;

import ai.EventsModule;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SwitchingProvider implements Factory {
  public final int id;
  public final Object module;
  public final Provider contextProvider;

  public SwitchingProvider(Object module, Provider contextProvider, int id) {
    this.id = id;
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    int switchingId = this.id;
    Provider contextProvider = this.contextProvider;
    Object eventsModule = this.module;

    // Id 0 provides the events database holder; any other id the route handler.
    switch (switchingId) {
      case 0: {
        EventsModule eventsModule0 = (EventsModule) eventsModule;
        Context context0 = (Context) contextProvider.get();
        // getClass() throws NullPointerException for a null module; the module is not otherwise
        // used.
        eventsModule0.getClass();
        Intrinsics.checkNotNullParameter(context0, "context");
        return new EventsDatabaseBuilderProvider(context0);
      }

      default: {
        // Both branches cast the module to EventsModule, so either id accepts the same module
        // object.
        EventsModule eventsModule1 = (EventsModule) eventsModule;
        Context context1 = (Context) contextProvider.get();
        eventsModule1.getClass();
        Intrinsics.checkNotNullParameter(context1, "context");
        return new ActivityIntentHandler(context1);
      }
    }
  }
}
