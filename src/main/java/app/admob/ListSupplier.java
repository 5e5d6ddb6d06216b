/*
 * Dagger factory whose get() builds a new SystemTimeProvider on every call, reached through the
 * shared Holder.instance.
 */
package app.admob;

import dagger.internal.Factory;

public final class ListSupplier implements Factory {

  public static final class Holder {
    public static final ListSupplier instance = new ListSupplier();
  }

  @Override
  public final Object get() {
    return new SystemTimeProvider();
  }
}
