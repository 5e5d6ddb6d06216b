package com.qualeren.sdk.sync;

import dagger.internal.Factory;

public final class SyncTaskProvider implements Factory {

  public static final class SyncTaskHolder {
    public static final SyncTaskProvider INSTANCE = new SyncTaskProvider();
  }

  @Override
  public final Object get() {
    // Each call makes a new SyncLogger. SyncComponent wraps this in DoubleCheck so one is shared.
    return new SyncLogger();
  }
}
