/*
 * Factory that returns a new LocaleInfo on every get(), with InstanceHolder keeping one shared
 * instance of this fieldless factory.
 */
package com.qualeren.sdk.gifs.internal;

import dagger.internal.Factory;

public final class GifsClientProvider implements Factory<LocaleInfo> {
  @Override
  public final LocaleInfo get() {
    return new LocaleInfo();
  }

  public static final class InstanceHolder {
    public static final GifsClientProvider INSTANCE = new GifsClientProvider();
  }
}
