/*
 * Shared, reusable statement that deletes every row of triggers; TriggerDaoImpl.clear acquires and
 * releases it.
 */
package com.qualeren.sdk.internal.framework.database;

public final class TriggerClearStatement extends androidx.room.SharedSQLiteStatement {
  public TriggerClearStatement(androidx.room.RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM triggers";
  }
}
