/*
 * Writes SuggestionEntity rows into suggestions for SuggestionDaoImpl.insertAll, binding id, uid
 * and value.
 */
package com.qualeren.sdk.internal.framework.database;

public final class SuggestionInsertAdapter extends androidx.room.EntityInsertionAdapter {
  public SuggestionInsertAdapter(androidx.room.RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    // An id of 0 becomes NULL through nullif, and SQLite assigns a fresh rowid for a NULL rowid; a
    // row clashing on a unique key is replaced.
    return "INSERT OR REPLACE INTO `suggestions` (`rowid`,`uid`,`value`) VALUES (nullif(?, 0),?,?)";
  }

  @Override
  public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object __obj) {
    final SuggestionEntity __entityCasted = (SuggestionEntity)__obj;
    statement.bindLong(1, __entityCasted.id);
    if(__entityCasted.uid == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, __entityCasted.uid);
    }
    statement.bindLong(3, __entityCasted.value);
  }
}
