package com.qualeren.sdk.internal.framework.database;

public final class TriggerLastDisplayedStatement extends r1.j0_2 {
  public TriggerLastDisplayedStatement(r1.d0 __db) {
    super(__db);
  }

  @Override
  public String b() {
    // Updates every trigger sharing the given advert_id, not a single row.
    return "UPDATE triggers SET last_displayed = ? WHERE advert_id = ?";
  }
}
