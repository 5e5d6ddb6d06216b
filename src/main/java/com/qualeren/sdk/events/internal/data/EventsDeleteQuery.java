/*
 * Shared Room statement that deletes events with a given status and a timestamp strictly below a
 * threshold. EventsDaoImpl binds the status at position 1 and the threshold at position 2, and
 * reuses the statement for each status.
 */
package com.qualeren.sdk.events.internal.data;

import androidx.room.SharedSQLiteStatement;

public final class EventsDeleteQuery extends SharedSQLiteStatement {
  public EventsDeleteQuery(EventsDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM events WHERE status = ? AND timestamp < ?";
  }
}
