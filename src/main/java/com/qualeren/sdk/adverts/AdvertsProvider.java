/*
 * Builds one of two objects from a single provider, chosen by index, and creates a new instance on
 * every get call. Index 0 casts the provider's value to ClientConfigProvider and wraps it in a
 * MochaAdvertsSdk. Any other index casts it to Context and builds a ConditionEvaluator.
 */
package com.qualeren.sdk.adverts;

import android.content.Context;

import com.qualeren.sdk.internal.framework.data.ClientConfigProvider;
import com.qualeren.sdk.internal.framework.triggers.ConditionEvaluator;

public final class AdvertsProvider
  implements dagger.internal.Factory
{
  public final int index;
  
  public final javax.inject.Provider source;
  
  public AdvertsProvider(javax.inject.Provider source, int index) {
    this.index = index;
    this.source = source;
  }
  
  @Override
  public final Object get() {
    int i = this.index;
    javax.inject.Provider provider = this.source;
    switch (i) {
      default:
        return new ConditionEvaluator((Context)provider.get());
      case 0:
        break;
    } 
    MochaAdvertsSdk mochaAdvertsSdk = new MochaAdvertsSdk((ClientConfigProvider)provider.get());
    return mochaAdvertsSdk;
  }
}
