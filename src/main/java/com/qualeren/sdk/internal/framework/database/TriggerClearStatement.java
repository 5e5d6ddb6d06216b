package com.qualeren.sdk.internal.framework.database;

public final class TriggerClearStatement extends r1.j0_2 {
  public TriggerClearStatement(r1.d0 __db) {
    super(__db);
  }

  @Override
  public String b() {
    // Deletes every trigger row in one statement with no filter.
    return "DELETE FROM triggers";
  }
}
