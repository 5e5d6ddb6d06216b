/*
 * Reusable statement that deletes every products row; ProductDaoImpl.clear acquires it, runs it
 * and releases it.
 */
package com.qualeren.sdk.internal.framework.database;

public final class ProductClearStatement extends androidx.room.SharedSQLiteStatement {
  public ProductClearStatement(androidx.room.RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM products";
  }
}
