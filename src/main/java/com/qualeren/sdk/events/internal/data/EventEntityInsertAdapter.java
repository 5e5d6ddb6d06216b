/*
 * Room adapter that writes an EventEntity into the events table, binding its seven fields to the
 * placeholders in column order.
 */
package com.qualeren.sdk.events.internal.data;

import kotlin.jvm.internal.Intrinsics;

import com.qualeren.sdk.events.UtcTimestamp;

import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class EventEntityInsertAdapter extends EntityInsertionAdapter {
  public EventEntityInsertAdapter(EventsDatabase database) {
    super(database);
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object entity) {
    EventEntity event = (EventEntity) entity;
    // The query wraps this value in nullif(?, 0), so an id of 0 becomes NULL and SQLite assigns
    // the next autoincrement rowid. A non-zero id, such as 5, replaces any existing row 5.
    statement.bindLong(1, event.id);
    // A null field binds SQL NULL. Because the events table declares every column NOT NULL with no
    // default, a row with a null name, campaign id, status value, user id or payload is rejected.
    if (event.name == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, event.name);
    }
    UtcTimestamp timestamp = event.timestamp;
    Intrinsics.checkNotNullParameter(timestamp, "timestamp");
    // Timestamps are stored as the long returned by getInstant().
    statement.bindLong(3, timestamp.getInstant());
    if (event.campaignId == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, event.campaignId);
    }
    // The status is stored as its value string, which is the text EventsDaoImpl later matches when
    // reading rows back.
    EventStatus status = event.status;
    Intrinsics.checkNotNullParameter(status, "status");
    if (status.value == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, status.value);
    }
    if (event.userId == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, event.userId);
    }
    if (event.payload == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, event.payload);
    }
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `events` (`rowid`,`name`,`timestamp`,`campaign_id`,`status`,`user_id`,`payload`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
  }
}
