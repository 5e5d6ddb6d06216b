package com.qualeren.sdk.internal.framework.database;

public final class SuggestionInsertAdapter extends r1.h_2 {
  public SuggestionInsertAdapter(r1.d0 __db) {
    super(__db, 1);
  }

  @Override
  public String b() {
    // nullif turns a rowid of 0 into NULL, so SQLite assigns a fresh rowid. Any other value
    // replaces the row with that rowid.
    return "INSERT OR REPLACE INTO `suggestions` (`rowid`,`uid`,`value`) VALUES (nullif(?, 0),?,?)";
  }

  @Override
  public void d(w1.f statement, Object __obj) {
    final SuggestionEntity __entityCasted = (SuggestionEntity)__obj;
    statement.bindLong(1, __entityCasted.rowid);
    if(__entityCasted.uid == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, __entityCasted.uid);
    }
    statement.bindLong(3, __entityCasted.value);
  }
}
