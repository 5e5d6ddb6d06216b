package com.qualeren.sdk.di;

import ok.Factory;

import qo.x_2;

/**
 * Supplies the global container's mainDispatcher value, cast to x_2, on each get().
 */
public final class SdkProvider implements Factory {
  @Override
  public final Object get() {
    x_2 result = (x_2) ((DiContainer) Di.sdk.getValue()).mainDispatcher.getValue();
    a0.g_2.p(result);
    return result;
  }

  public static final class SingletonHolder {
    public static final SdkProvider INSTANCE = new SdkProvider();
  }
}
