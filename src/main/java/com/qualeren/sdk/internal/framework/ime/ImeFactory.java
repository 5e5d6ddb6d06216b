/*
 * Supplies a new ImeContext on each get call, with one shared factory kept in its holder class.
 */
package com.qualeren.sdk.internal.framework.ime;

import dagger.internal.Factory;

public final class ImeFactory implements Factory<ImeContext> {
  @Override
  public ImeContext get() {
    return new ImeContext();
  }

  public static final class InstanceHolder {
    public static final ImeFactory INSTANCE = new ImeFactory();
  }
}
