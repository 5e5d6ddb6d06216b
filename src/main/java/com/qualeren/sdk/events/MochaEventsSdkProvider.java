/*
 * Factory that builds a MochaEventsSdk from six providers. The constructor only stores the
 * providers. get() resolves them in turn (context, preferences, client config, database holder,
 * payload adapter, work manager) and passes them to a new MochaEventsSdk. Each call therefore
 * creates a fresh instance unless the caller wraps this factory in DoubleCheck, as
 * EventsSdkFactory does.
 */
package com.qualeren.sdk.events;

import android.content.Context;

import com.qualeren.sdk.events.internal.data.EventPayloadAdapter;
import com.qualeren.sdk.events.internal.data.EventsDatabaseHolder;
import com.qualeren.sdk.internal.framework.data.ClientConfigProvider;
import com.qualeren.sdk.internal.framework.data.SdkPreferences;
import com.qualeren.sdk.internal.framework.workers.WorkManagerHolder;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

public final class MochaEventsSdkProvider implements Factory {
  public final Provider<Context> context;

  public final Provider<SdkPreferences> sessionStore;

  public final Provider<ClientConfigProvider> deviceStore;

  public final Provider<EventsDatabaseHolder> eventDao;

  public final Provider<EventPayloadAdapter> eventRepository;

  public final Provider<WorkManagerHolder> workManager;

  /**
   * The parameters are raw Provider types assigned unchecked to typed fields, so a provider of the
   * wrong type is not caught here. It fails with ClassCastException only when get() assigns its
   * result to the typed local.
   */
  public MochaEventsSdkProvider(Provider context,
      Provider sessionStore, Provider deviceStore,
      Provider eventDao, Provider eventRepository,
      InstanceFactory workManager) {
    this.context = context;
    this.sessionStore = sessionStore;
    this.deviceStore = deviceStore;
    this.eventDao = eventDao;
    this.eventRepository = eventRepository;
    this.workManager = workManager;
  }

  @Override
  public final Object get() {
    Context context = this.context.get();
    SdkPreferences sessionStore = this.sessionStore.get();
    ClientConfigProvider deviceStore = this.deviceStore.get();
    EventsDatabaseHolder eventDao = this.eventDao.get();
    EventPayloadAdapter eventRepository = this.eventRepository.get();
    WorkManagerHolder workManager = this.workManager.get();
    return new MochaEventsSdk(context, sessionStore, deviceStore, eventDao, eventRepository, workManager);
  }
}
