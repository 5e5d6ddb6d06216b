/*
 * Returns one of two values based on id, casting the stored module to the type that branch needs.
 */
package com.qualeren.sdk.ml.internal.di.module;

import com.qualeren.sdk.ml.internal.viterbi.TrendsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hub.SocialHubInfo;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/** Provides either the viterbi model or the main dispatcher, chosen by {@code id}. */
public final class ModuleProvider implements Factory {
  public final int id;

  public final Object module;

  public ModuleProvider(Object module, int id) {
    this.id = id;
    this.module = module;
  }

  @Override
  public Object get() {
    switch (id) {
      case 0: {
        // Throws ClassCastException if the module is not an MlModule; the check below then throws
        // NullPointerException for a null value.
        TrendsModel value = (TrendsModel) ((MlModule) module).viterbiModel.getValue();
        Preconditions.checkNotNullFromProvides(value);
        return value;
      }
      // Any id other than 0 lands here: the module is cast to SocialHubInfo and null-checked
      // before the main dispatcher is read, though the module is not otherwise used.
      default: {
        ((SocialHubInfo) module).getClass();
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        Preconditions.checkNotNullFromProvides(mainDispatcher);
        return mainDispatcher;
      }
    }
  }
}
