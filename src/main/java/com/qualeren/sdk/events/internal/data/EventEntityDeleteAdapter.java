/*
 * Room adapter for deleting one event. bind() puts the entity's id into the single placeholder, so
 * the statement removes the row with that rowid and affects no rows if none matches.
 */
package com.qualeren.sdk.events.internal.data;

import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class EventEntityDeleteAdapter extends EntityDeletionOrUpdateAdapter {
  public EventEntityDeleteAdapter(EventsDatabase database) {
    super(database);
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object entity) {
    statement.bindLong(1, ((EventEntity) entity).id);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `events` WHERE `rowid` = ?";
  }
}
