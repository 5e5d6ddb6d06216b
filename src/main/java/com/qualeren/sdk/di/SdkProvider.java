package com.qualeren.sdk.di;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Supplies the global container's ioDispatcher value (VibesRepository's DAO calls run on it), cast to
 * CoroutineDispatcher, on each get().
 */
public final class SdkProvider implements Factory {
  @Override
  public final Object get() {
    CoroutineDispatcher result = (CoroutineDispatcher) ((DiContainer) Di.sdk.getValue()).getIoDispatcher().getValue();
    dagger.internal.Preconditions.checkNotNullFromProvides(result);
    return result;
  }

  public static final class SingletonHolder {
    public static final SdkProvider INSTANCE = new SdkProvider();
  }
}
