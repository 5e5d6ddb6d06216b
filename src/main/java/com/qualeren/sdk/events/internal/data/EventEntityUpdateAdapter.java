/*
 * Room adapter that applies an EventStatusUpdate to the events table, writing the new status to
 * the row whose rowid equals the update's id.
 */
package com.qualeren.sdk.events.internal.data;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class EventEntityUpdateAdapter extends EntityDeletionOrUpdateAdapter {
  public EventEntityUpdateAdapter(EventsDatabase database) {
    super(database);
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object entity) {
    EventStatusUpdate update = (EventStatusUpdate) entity;
    // The id is bound twice, at positions 1 and 3, so rowid is set to its own value and only the
    // status changes. For id 7, the statement sets rowid to 7 and writes the new status where
    // rowid is 7.
    statement.bindLong(1, update.id);
    EventStatus status = update.status;
    Intrinsics.checkNotNullParameter(status, "status");
    if (status.value == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, status.value);
    }
    statement.bindLong(3, update.id);
  }

  @Override
  public final String createQuery() {
    return "UPDATE OR ABORT `events` SET `rowid` = ?,`status` = ? WHERE `rowid` = ?";
  }
}
