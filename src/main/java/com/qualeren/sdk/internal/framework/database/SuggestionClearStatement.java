package com.qualeren.sdk.internal.framework.database;

public final class SuggestionClearStatement extends r1.j0_2 {
  public SuggestionClearStatement(r1.d0 __db) {
    super(__db);
  }

  @Override
  public String b() {
    // Deletes every suggestion row with no filter. Category links stay in place.
    return "DELETE FROM suggestions";
  }
}
