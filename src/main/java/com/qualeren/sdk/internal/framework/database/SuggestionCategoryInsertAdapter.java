package com.qualeren.sdk.internal.framework.database;

public final class SuggestionCategoryInsertAdapter extends r1.h_2 {
  public SuggestionCategoryInsertAdapter(r1.d0 __db) {
    super(__db, 1);
  }

  @Override
  public String b() {
    // An id of 0 is stored as NULL through nullif. rowid, which joins to suggestions.rowid, is
    // bound as given, including 0.
    return "INSERT OR REPLACE INTO `suggestions_categories` (`id`,`category`,`rowid`) VALUES (nullif(?, 0),?,?)";
  }

  @Override
  public void d(w1.f statement, Object __obj) {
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
