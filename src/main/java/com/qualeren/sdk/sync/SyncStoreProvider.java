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
    // SyncFactory is a Kotlin object: every call hands out the one instance.
    return SyncFactory.INSTANCE;
  }
}
