/*
 * Shared statement setting last_displayed on all triggers with a given advert_id; binds the time
 * first, then the advert id.
 */
package com.qualeren.sdk.internal.framework.database;

public final class TriggerLastDisplayedStatement extends androidx.room.SharedSQLiteStatement {
  public TriggerLastDisplayedStatement(androidx.room.RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    return "UPDATE triggers SET last_displayed = ? WHERE advert_id = ?";
  }
}
