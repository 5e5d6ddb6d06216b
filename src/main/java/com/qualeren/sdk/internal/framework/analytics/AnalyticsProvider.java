/*
 * Factory that returns a new ImpressionValueProvider on each get(), with one shared instance of
 * this fieldless factory held in InstanceHolder.
 */
package com.qualeren.sdk.internal.framework.analytics;

import dagger.internal.Factory;

public final class AnalyticsProvider implements Factory<ImpressionValueProvider> {
  @Override
  public final ImpressionValueProvider get() {return new ImpressionValueProvider();}

  public static final class InstanceHolder {
    public static final AnalyticsProvider INSTANCE = new AnalyticsProvider();
  }
}
