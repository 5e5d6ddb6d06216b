package com.qualeren.sdk.sync;

import dagger.internal.Factory;

public final class SyncStoreProvider implements Factory {

  /**
   * The shared instance is created when this holder class is first initialized.
   */
  public static final class SyncStoreHolder {
    public static final SyncStoreProvider INSTANCE = new SyncStoreProvider();
  }

  @Override
  public final Object get() {
    // Each call builds a new SyncFactory. Caching comes only from a DoubleCheck wrapper.
    return new SyncFactory();
  }
}
