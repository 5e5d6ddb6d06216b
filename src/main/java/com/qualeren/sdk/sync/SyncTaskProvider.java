package com.qualeren.sdk.sync;

import dagger.internal.Factory;

public final class SyncTaskProvider implements Factory {

  public static final class SyncTaskHolder {
    public static final SyncTaskProvider INSTANCE = new SyncTaskProvider();
  }

  @Override
  public final Object get() {
    // SyncLogger is a Kotlin object: every call hands out the one instance.
    return SyncLogger.INSTANCE;
  }
}
