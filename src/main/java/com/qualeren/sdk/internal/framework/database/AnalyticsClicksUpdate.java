/*
 * Rewrites the clicks count of one analytics row found by rowid, binding the entity's id both as
 * the new rowid and as the WHERE key, so the row keeps its id.
 */
package com.qualeren.sdk.internal.framework.database;

public final class AnalyticsClicksUpdate extends androidx.room.EntityDeletionOrUpdateAdapter {
  public AnalyticsClicksUpdate(Database __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    return "UPDATE OR ABORT `analytics` SET `rowid` = ?,`clicks` = ? WHERE `rowid` = ?";
  }

  @Override
  public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object object) {
    AnalyticUpdateClicksEntity value = (AnalyticUpdateClicksEntity) object;

    statement.bindLong(1, value.id);
    statement.bindLong(2, value.clicks);

    statement.bindLong(3, value.id);
  }
}
