/*
 * Writes category rows into suggestions_categories for SuggestionDaoImpl.updateAll, one INSERT OR
 * REPLACE per entity, binding id, category and rowid in that order.
 */
package com.qualeren.sdk.internal.framework.database;

public final class SuggestionCategoryInsertAdapter extends androidx.room.EntityInsertionAdapter {
  public SuggestionCategoryInsertAdapter(androidx.room.RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    // An id of 0 is turned into NULL by nullif, and a row that clashes on a unique key is
    // replaced.
    return "INSERT OR REPLACE INTO `suggestions_categories` (`id`,`category`,`rowid`) VALUES (nullif(?, 0),?,?)";
  }

  @Override
  public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object __obj) {
    final SuggestionCategoryEntity __entityCasted = (SuggestionCategoryEntity)__obj;
    statement.bindLong(1, __entityCasted.id);
    if(__entityCasted.category == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, __entityCasted.category);
    }
    statement.bindLong(3, __entityCasted.rowid);
  }
}
