/*
 * Wires ad dependencies. The given config is wrapped in an AdvertsProvider with index 0 and
 * memoised through DoubleCheck, so repeated gets return one shared MochaAdvertsSdk. The supplied
 * view holder factory is kept for click listeners.
 */
package com.qualeren.sdk.adverts.di;

import com.qualeren.sdk.adverts.AdvertsProvider;
import com.qualeren.sdk.adverts.MochaAdvertsSdk;
import com.qualeren.sdk.internal.framework.data.ClientConfigProvider;

import viewholders.AdvertsViewHolderFactory;

public final class AdvertsComponent
  implements AdvertsDiMarker
{
  public javax.inject.Provider<MochaAdvertsSdk> advertsSdkProvider;
  
  public final AdvertsViewHolderFactory advertsViewHolderFactory;
  
  public AdvertsComponent(ClientConfigProvider clientConfigProvider, AdvertsViewHolderFactory viewHolderFactory) {
    this.advertsViewHolderFactory = viewHolderFactory;
    this.advertsSdkProvider = dagger.internal.DoubleCheck.provider(new AdvertsProvider(dagger.internal.InstanceFactory.create(clientConfigProvider), 0));
  }

  @Override
  public app.admob.ClickListenerSet clickListenerSet() {
    // Returns the view holder factory itself, so that factory must implement ClickListenerSet.
    return advertsViewHolderFactory;
  }
}
