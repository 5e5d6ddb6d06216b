/*
 * Implements the events DAO on a Room database. Pending events older than a timestamp are read
 * into EventEntity objects, single events are inserted, status updates go through the adapters,
 * and old events are deleted through a shared statement. Each write runs in its own transaction,
 * marked successful only after the statement completes, so an exception rolls it back. Each method
 * first asserts that it is not inside a suspending transaction. The adapters and the shared
 * statement are created once in the constructor and reused on every call.
 */
package com.qualeren.sdk.events.internal.data;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.util.CursorUtil;

import com.qualeren.sdk.MochaSdkException;
import com.qualeren.sdk.events.UtcTimestamp;

import java.util.ArrayList;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class EventsDaoImpl implements EventDao {
  public final RoomDatabase __db;

  public final EventEntityInsertAdapter __insertionAdapterOfEventEntity;

  public final EventEntityUpdateAdapter __updateAdapterOfEventStatusUpdate;

  public final EventsDeleteQuery eventsDeleteQuery;

  /**
   * EventsDatabase_Impl creates one DAO per database, so each adapter here exists once per
   * database.
   */
  public EventsDaoImpl(EventsDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventEntity = new EventEntityInsertAdapter(__db);
    new EventEntityDeleteAdapter(__db);
    this.__updateAdapterOfEventStatusUpdate = new EventEntityUpdateAdapter(__db);
    this.eventsDeleteQuery = new EventsDeleteQuery(__db);
  }

  @Override
  public final ArrayList getEventsBefore(long timestampThreshold) {
    try {
      // Acquires a pooled query with two arguments; the finally block below releases it after
      // closing the cursor.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM events WHERE status = ? AND timestamp < ?", 2);
      int _argIndex = 1;
      // Only rows whose status text is exactly "pending" are returned, and the time comparison is
      // strict. For a threshold of 1000, a row at 1000 is excluded and a row at 999 is included.
      _statement.bindString(_argIndex, "pending");
      _argIndex = 2;
      _statement.bindLong(_argIndex, timestampThreshold);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false);
      ArrayList _result;
      try {
        // Column positions are looked up by name once, before the loop; a missing column throws
        // IllegalArgumentException.
        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
        int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
        int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaign_id");
        int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
        int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
        // The list is presized to the cursor's row count.
        _result = new ArrayList<>(_cursor.getCount());
        rows:
        while (_cursor.moveToNext()) {
          // The rowid is read with getInt, so only values within int range come back unchanged.
          int _id = _cursor.getInt(_cursorIndexOfId);
          String _name;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _name = null;
          } else {
            _name = _cursor.getString(_cursorIndexOfName);
          }
          long _instant = _cursor.getLong(_cursorIndexOfTimestamp);
          UtcTimestamp _timestamp = new UtcTimestamp(_instant);
          String _campaignId = _cursor.isNull(_cursorIndexOfCampaignId) ? null : _cursor.getString(_cursorIndexOfCampaignId);
          String _statusValue;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _statusValue = null;
          } else {
            _statusValue = _cursor.getString(_cursorIndexOfStatus);
          }
          // A NULL status fails this check with an exception before any matching.
          Intrinsics.checkNotNullParameter(_statusValue, "string");
          // Compares the stored text with each constant's value. On a match, the row is built and
          // added, and the labelled continue moves on to the next row.
          for (EventStatus _status : EventStatus.values()) {
            if (Intrinsics.areEqual(_status.value, _statusValue)) {
              String _userId = _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId);
              String _payload = _cursor.isNull(_cursorIndexOfPayload) ? null : _cursor.getString(_cursorIndexOfPayload);
              _result.add(new EventEntity(_id, _name, _timestamp, _campaignId, _status, _userId, _payload));
              continue rows;
            }
          }
          // Reached when no EventStatus value equals the stored text, and it aborts the whole
          // read. Because the query selects status "pending", this happens only if no constant
          // carries that value.
          throw new MochaSdkException("Undefined event status: ".concat(_statusValue));
        }
      } finally {
        // The cursor is closed and the query released even when mapping a row throws.
        _cursor.close();
        _statement.release();
      }
      return _result;
    } catch (Throwable thrown) {
      // Any throwable, checked or not, is rethrown unchanged.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final long insertEvent(EventEntity event) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    long _insertedId;
    try {
      EventEntityInsertAdapter _adapter = this.__insertionAdapterOfEventEntity;
      SupportSQLiteStatement _stmt = _adapter.acquire();
      try {
        _adapter.bind(_stmt, event);
        _insertedId = _stmt.executeInsert();
      } finally {
        // The statement is returned to the adapter even if binding or execution throws.
        _adapter.release(_stmt);
      }
      // Skipped when an exception is thrown, so endTransaction rolls the insert back.
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
    return _insertedId;
  }

  @Override
  public final void updateStatus(EventStatusUpdate statusUpdate) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // handle() binds the update and executes it; an id with no matching row changes nothing and
      // raises no error.
      this.__updateAdapterOfEventStatusUpdate.handle(statusUpdate);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public final void deleteEvents(ArrayList events) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__updateAdapterOfEventStatusUpdate.handleMultiple(events);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public final void deleteEventsBefore(long timestampThreshold) {
    this.__db.assertNotSuspendingTransaction();
    SharedSQLiteStatement _query = this.eventsDeleteQuery;
    // One statement is acquired and then re-bound and executed once per status inside the single
    // transaction.
    SupportSQLiteStatement _stmt = _query.acquire();
    this.__db.beginTransaction();
    try {
      // Events of every status older than the threshold are deleted.
      for (EventStatus status : EventStatus.values()) {
        _stmt.bindString(1, status.value);
        _stmt.bindLong(2, timestampThreshold);
        _stmt.executeUpdateDelete();
      }
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      // Released only after the transaction has ended, on success or failure.
      _query.release(_stmt);
    }
  }

  // Rethrows any throwable unchecked, so no throws clause is needed.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
