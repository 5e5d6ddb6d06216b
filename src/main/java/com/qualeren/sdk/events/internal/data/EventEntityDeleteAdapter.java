package com.qualeren.sdk.events.internal.data;

import r1.h_2;

import w1.SupportSQLiteStatement;

public final class EventEntityDeleteAdapter extends h_2 {
  public EventEntityDeleteAdapter(EventsDatabase database) {
    super(database, 0);
  }

  @Override
  public final void d(SupportSQLiteStatement statement, Object entity) {
    // Deletes by rowid only; all other fields of the entity are ignored.
    statement.bindLong(1, ((EventEntity) entity).id);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `events` WHERE `rowid` = ?";
  }
}
