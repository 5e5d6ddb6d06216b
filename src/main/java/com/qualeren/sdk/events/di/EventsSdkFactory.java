/*
 * Wires the events feature. Constructor arguments become fixed-value factories, and from them the
 * constructor builds cached providers for the events database holder, its DAO, the event payload
 * adapter, the MochaEventsSdk and the TrackApi service. Each DoubleCheck wrapper creates its
 * object on the first get() and reuses it afterwards, so the database and the Retrofit client are
 * created lazily and shared. A provider must exist before any provider that takes it, so the
 * construction order is database holder, DAO, payload adapter, SDK, then API.
 */
package com.qualeren.sdk.events.di;

import android.content.Context;

import di.providers.IndexedProvider;

import com.qualeren.sdk.events.MochaEventsSdk;
import com.qualeren.sdk.events.MochaEventsSdkProvider;
import com.qualeren.sdk.events.internal.data.EventPayloadAdapter;
import com.qualeren.sdk.events.internal.data.EventsDatabase;
import com.qualeren.sdk.events.internal.data.EventsDatabaseHolder;
import com.qualeren.sdk.events.internal.track.TrackApi;
import com.qualeren.sdk.internal.commons.DatabaseProvider;
import com.qualeren.sdk.internal.framework.api.BaseUrls;
import com.qualeren.sdk.internal.framework.data.ClientConfigProvider;
import com.qualeren.sdk.internal.framework.data.SdkPreferences;
import com.qualeren.sdk.internal.framework.workers.WorkManagerHolder;

import app.di.providers.SyncServiceFactory;

import app.gifs.SdkObjectProvider;

import ai.EventsModule;

import javax.inject.Provider;

import com.squareup.moshi.Moshi;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

public final class EventsSdkFactory implements EventsComponent {

  public final Moshi moshi;

  public final WorkManagerHolder workManager;

  public InstanceFactory contextProvider;
  public InstanceFactory sessionStoreProvider;
  public InstanceFactory deviceStoreProvider;
  public Provider<DatabaseProvider<EventsDatabase>> eventsDatabaseHolder;
  public Provider<EventsDatabaseHolder> eventDaoProvider;
  public InstanceFactory moshiProvider;
  public Provider<EventPayloadAdapter> eventRepositoryProvider;
  public Provider<MochaEventsSdk> eventsSdkProvider;
  public InstanceFactory baseUrlsProvider;
  public Provider<TrackApi> trackerProvider;


  /**
   * Every value argument except eventsModule passes through InstanceFactory.create and must be
   * non-null. A null eventsModule is not rejected here; it fails at the first get() of the
   * database holder or of the API, where the module's getClass() is called.
   */
  public EventsSdkFactory(EventsModule eventsModule, Context contextValue, Moshi moshiValue,
      BaseUrls baseUrlsValue,
      SdkPreferences sessionStoreValue, ClientConfigProvider deviceStoreValue,
      WorkManagerHolder workManagerValue, String userAgentValue) {

    this.workManager = workManagerValue;
    this.moshi = moshiValue;
    this.contextProvider = (InstanceFactory) InstanceFactory.create(contextValue);
    this.sessionStoreProvider = (InstanceFactory) InstanceFactory.create(sessionStoreValue);
    this.deviceStoreProvider = (InstanceFactory) InstanceFactory.create(deviceStoreValue);
    InstanceFactory contextProviderLocal = contextProvider;
    // Id 0 makes SwitchingProvider return an EventsDatabaseBuilderProvider built from the context,
    // and DoubleCheck keeps that single holder.
    this.eventsDatabaseHolder = DoubleCheck.provider(new SwitchingProvider(eventsModule, contextProviderLocal, 0));
    Provider eventsDatabaseHolderLocal = eventsDatabaseHolder;
    // The DAO provider is given the cached database holder and is cached itself, so all consumers
    // share one DAO.
    this.eventDaoProvider = DoubleCheck.provider(new IndexedProvider(eventsDatabaseHolderLocal, 4));
    this.moshiProvider = (InstanceFactory) InstanceFactory.create(moshiValue);
    InstanceFactory sessionStoreProviderLocal = sessionStoreProvider;
    // The session store reaches the payload adapter only through this SdkObjectProvider wrapper,
    // which is not cached.
    SdkObjectProvider sessionStoreProviderLocal2 = new SdkObjectProvider(sessionStoreProviderLocal, 1);
    InstanceFactory moshiProviderLocal = moshiProvider;
    InstanceFactory deviceStoreProviderLocal = deviceStoreProvider;
    this.eventRepositoryProvider = DoubleCheck.provider(new SyncServiceFactory(moshiProviderLocal, deviceStoreProviderLocal, sessionStoreProviderLocal2, 1));
    InstanceFactory workManagerLocal = (InstanceFactory) InstanceFactory.create(workManagerValue);
    InstanceFactory contextProviderLocal2 = contextProvider;
    InstanceFactory sessionStoreProviderLocal3 = sessionStoreProvider;
    InstanceFactory deviceStoreProviderLocal2 = deviceStoreProvider;
    Provider eventDaoProviderLocal = eventDaoProvider;
    Provider eventRepositoryProviderLocal = eventRepositoryProvider;
    // The SDK receives the plain context, session and config factories plus the cached DAO and
    // payload adapter. The work manager is passed through a separate InstanceFactory created just
    // above.
    this.eventsSdkProvider = DoubleCheck.provider(new MochaEventsSdkProvider(contextProviderLocal2, sessionStoreProviderLocal3, deviceStoreProviderLocal2, eventDaoProviderLocal, eventRepositoryProviderLocal, workManagerLocal));
    this.baseUrlsProvider = (InstanceFactory) InstanceFactory.create(baseUrlsValue);
    InstanceFactory userAgentProvider = (InstanceFactory) InstanceFactory.create(userAgentValue);
    InstanceFactory baseUrlsProviderLocal = baseUrlsProvider;
    InstanceFactory moshiProviderLocal2 = moshiProvider;
    // Id 0 selects the TrackApi branch, which casts the module to EventsModule, matching the type
    // of eventsModule here.
    this.trackerProvider = DoubleCheck.provider(new ApiServiceProvider_Factory(eventsModule, baseUrlsProviderLocal, moshiProviderLocal2, userAgentProvider, 0));

  }
}
