/*
 * Dagger factory whose get() builds a new ClickListenerSet on every call, reached through the
 * shared Holder.instance.
 */
package app.admob;

import dagger.internal.Factory;

public final class ObjectSupplier implements Factory {

  public static final class Holder {
    public static final ObjectSupplier instance = new ObjectSupplier();
  }

  @Override
  public final Object get() {
    return new ClickListenerSet();
  }
}
