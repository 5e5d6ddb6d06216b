/*
 * Supplies a new PersonalisedSearchEvents on every get call; the one shared factory sits in the
 * holder class, created when that class is first initialised.
 */
package com.qualeren.sdk.internal.framework.route;

import dagger.internal.Factory;

public final class PingRouteFactory implements Factory<PersonalisedSearchEvents> {
  @Override
  public PersonalisedSearchEvents get() {
    return new PersonalisedSearchEvents();
  }

  public static final class InstanceHolder {
    public static final PingRouteFactory INSTANCE = new PingRouteFactory();
  }
}
