/*
 * Shared, reusable statement that deletes every row of suggestions; SuggestionDaoImpl.clear
 * acquires and releases it.
 */
package com.qualeren.sdk.internal.framework.database;

public final class SuggestionClearStatement extends androidx.room.SharedSQLiteStatement {
  public SuggestionClearStatement(androidx.room.RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM suggestions";
  }
}
