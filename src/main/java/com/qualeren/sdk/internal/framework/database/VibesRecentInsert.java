/*
 * Records a vibe uid with its timestamp in vibes_recent; INSERT OR REPLACE replaces a row that
 * conflicts on a unique key instead of aborting the insert.
 */
package com.qualeren.sdk.internal.framework.database;

public final class VibesRecentInsert extends androidx.room.EntityInsertionAdapter {
  public VibesRecentInsert(Database __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `vibes_recent` (`uid`,`timestamp`) VALUES (?,?)";
  }

  @Override
  public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object object) {
    VibeRecentEntity value = (VibeRecentEntity) object;

    if (value.uid == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, value.uid);
    }

    statement.bindLong(2, value.timestamp);
  }
}
