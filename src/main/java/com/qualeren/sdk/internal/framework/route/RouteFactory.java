/*
 * Supplies a new QuickLinksShownTracker on each get call, through a single factory instance kept
 * in its holder class.
 */
package com.qualeren.sdk.internal.framework.route;

import dagger.internal.Factory;

public final class RouteFactory implements Factory<QuickLinksShownTracker> {
  @Override
  public QuickLinksShownTracker get() {
    return new QuickLinksShownTracker();
  }

  public static final class InstanceHolder {
    public static final RouteFactory INSTANCE = new RouteFactory();
  }
}
