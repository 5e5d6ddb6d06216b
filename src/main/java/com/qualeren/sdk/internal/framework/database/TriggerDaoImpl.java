/*
 * Reads and writes the triggers table on a Room database. Each write opens its own transaction and
 * commits only if setTransactionSuccessful runs before endTransaction in finally; save inserts
 * through TriggerInsertAdapter, replace updates by rowid through TriggerUpdateAdapter, and delete
 * and clear remove rows. load returns the triggers active at a given time, turning stored date
 * strings back into LocalDateTime values and the conditions JSON back into a Condition array,
 * using the same converters the adapters write with.
 */
package com.qualeren.sdk.internal.framework.database;

import android.database.Cursor;

import com.qualeren.sdk.internal.framework.triggers.Condition;

import java.util.ArrayList;
import java.util.List;

public final class TriggerDaoImpl implements TriggerDao {
  public final androidx.room.RoomDatabase database;

  public final TriggerInsertAdapter triggerInsertAdapter;

  public final TriggerUpdateAdapter triggerUpdateAdapter;

  public final TriggerClearStatement triggerClearStatement;

  public TriggerDaoImpl(androidx.room.RoomDatabase __db) {
    this.database = __db;
    this.triggerInsertAdapter = new TriggerInsertAdapter(__db);
    this.triggerUpdateAdapter = new TriggerUpdateAdapter(__db);
    // constructed but not kept
    new TriggerLastDisplayedStatement(__db);
    this.triggerClearStatement = new TriggerClearStatement(__db);
  }

  @Override
  public void save(ArrayList triggers) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.triggerInsertAdapter.insert(triggers);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void delete(List<String> uids) {
    this.database.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM triggers WHERE uid IN (");
    // one "?" placeholder per uid
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, uids.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
    int _argIndex = 1;
    for (final String uid : uids) {
      if (uid == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, uid);
      }
      _argIndex++;
    }
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void replace(ArrayList triggers) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.triggerUpdateAdapter.handleMultiple(triggers);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void clear() {
    this.database.assertNotSuspendingTransaction();
    // Released after endTransaction in finally, so the shared statement goes back for reuse even
    // if the delete throws.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = this.triggerClearStatement.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.triggerClearStatement.release(_stmt);
    }
  }

  @Override
  public int count() {
    // COUNT() returns exactly one row; the zero branch covers only a cursor that cannot move to
    // it.
    final String _sql = "SELECT COUNT() FROM triggers";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ArrayList load(String now) {
      // The comparison is on text, so now must be in the string form formatDateTime writes to
      // order like the stored values; a row with a NULL start or end never matches.
      final String _sql = "SELECT * FROM triggers WHERE ? >= start_time AND ? <= end_time";
      final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 2);
      // The same string fills both slots, one for each end of the window.
      _statement.bindString(1, now);
      _statement.bindString(2, now);
      this.database.assertNotSuspendingTransaction();
      final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false);
      try {
        // Columns are found by name because of SELECT *; a missing column throws here before any
        // row is read.
        final int _cursorIndexOfRowid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
        final int _cursorIndexOfUid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
        final int _cursorIndexOfAdvertId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "advert_id");
        final int _cursorIndexOfStartDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
        final int _cursorIndexOfEndDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
        final int _cursorIndexOfRateLimitPeriod = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "rate_limit_minutes");
        final int _cursorIndexOfLastDisplayed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "last_displayed");
        final int _cursorIndexOfConditions = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "conditions");
        // Sized from the row count; each row becomes one TriggerEntity in cursor order.
        final ArrayList _result = new ArrayList(_cursor.getCount());
        while(_cursor.moveToNext()) {
          TriggerEntity _item;
          final int _tmpRowid;
          _tmpRowid = _cursor.getInt(_cursorIndexOfRowid);
          final String _tmpUid;
          if (_cursor.isNull(_cursorIndexOfUid)) {
            _tmpUid = null;
          } else {
            _tmpUid = _cursor.getString(_cursorIndexOfUid);
          }
          final String _tmpAdvertUuid;
          if (_cursor.isNull(_cursorIndexOfAdvertId)) {
            _tmpAdvertUuid = null;
          } else {
            _tmpAdvertUuid = _cursor.getString(_cursorIndexOfAdvertId);
          }
          final org.threeten.bp.LocalDateTime _tmpStartDate;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfStartDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfStartDate);
          }
          // A NULL column reaches parseDateTime as null; end_time and last_displayed below go
          // through the same converter.
          _tmpStartDate = DatabaseConverters.parseDateTime(_tmp);
          final org.threeten.bp.LocalDateTime _tmpEndDate;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfEndDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfEndDate);
          }
          _tmpEndDate = DatabaseConverters.parseDateTime(_tmp_1);
          final int _tmpRateLimitPeriod;
          _tmpRateLimitPeriod = _cursor.getInt(_cursorIndexOfRateLimitPeriod);
          final org.threeten.bp.LocalDateTime _tmpLastDisplayed;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfLastDisplayed)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfLastDisplayed);
          }
          _tmpLastDisplayed = DatabaseConverters.parseDateTime(_tmp_2);
          Condition[] _tmpConditions;
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfConditions)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfConditions);
          }
          // conditions are stored as a JSON array; missing or unparsable values become an empty array
          if (_tmp_3 != null) {
            final com.squareup.moshi.Moshi _moshi = DatabaseConverters.moshi;
            try {
              _tmpConditions = (Condition[]) _moshi.adapter(DatabaseConverters.conditionsType).fromJson(_tmp_3);
            } catch (java.io.IOException e) {
              _tmpConditions = null;
            }
            // Makes sure TriggerEntity never gets null conditions from this method.
            if (_tmpConditions == null) {
              _tmpConditions = new Condition[0];
            }
          } else {
            _tmpConditions = new Condition[0];
          }
          // Arguments follow the constructor order: rowid, uid, advert id, start, end, rate limit,
          // last displayed, conditions.
          _item = new TriggerEntity(_tmpRowid,_tmpUid,_tmpAdvertUuid,_tmpStartDate,_tmpEndDate,_tmpRateLimitPeriod,_tmpLastDisplayed,_tmpConditions);
          _result.add(_item);
        }
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
  }
}
