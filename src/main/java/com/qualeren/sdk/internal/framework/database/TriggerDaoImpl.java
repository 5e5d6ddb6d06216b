package com.qualeren.sdk.internal.framework.database;

import android.database.Cursor;

import com.qualeren.sdk.internal.framework.triggers.Condition;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for the triggers table. Writes run between c() and m() in try/finally; s() is reached only
 * when the write does not throw.
 */
public final class TriggerDaoImpl implements ItemListStore {
  public final r1.d0 database;

  public final TriggerInsertAdapter triggerInsertAdapter;

  public final TriggerUpdateAdapter triggerUpdateAdapter;

  public final TriggerClearStatement triggerClearStatement;

  public TriggerDaoImpl(r1.d0 __db) {
    this.database = __db;
    this.triggerInsertAdapter = new TriggerInsertAdapter(__db);
    this.triggerUpdateAdapter = new TriggerUpdateAdapter(__db);
    // constructed but not kept
    new TriggerLastDisplayedStatement(__db);
    this.triggerClearStatement = new TriggerClearStatement(__db);
  }

  @Override
  public void save(ArrayList triggers) {
    this.database.b();
    this.database.c();
    try {
      this.triggerInsertAdapter.g(triggers);
      this.database.s();
    } finally {
      this.database.m();
    }
  }

  @Override
  public void delete(List<String> uids) {
    this.database.b();
    StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM triggers WHERE uid IN (");
    // one "?" placeholder per uid
    a9.c_2.g(uids.size(), _stringBuilder);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final w1.f _stmt = this.database.e(_sql);
    int _argIndex = 1;
    for (final String uid : uids) {
      if (uid == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, uid);
      }
      _argIndex++;
    }
    this.database.c();
    try {
      _stmt.executeUpdateDelete();
      this.database.s();
    } finally {
      this.database.m();
    }
  }

  @Override
  public void replace(ArrayList triggers) {
    this.database.b();
    this.database.c();
    try {
      this.triggerUpdateAdapter.f(triggers);
      this.database.s();
    } finally {
      this.database.m();
    }
  }

  @Override
  public void clear() {
    this.database.b();
    final w1.f _stmt = this.triggerClearStatement.a();
    this.database.c();
    try {
      _stmt.executeUpdateDelete();
      this.database.s();
    } finally {
      this.database.m();
      this.triggerClearStatement.c(_stmt);
    }
  }

  @Override
  public int count() {
    // In SQLite, COUNT() without an argument counts all rows, like COUNT(*).
    final String _sql = "SELECT COUNT() FROM triggers";
    final r1.f0_2 _statement = r1.f0_2.d(0, _sql);
    this.database.b();
    final Cursor _cursor = ab.a_2.i(database, _statement, false);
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
      _statement.e();
    }
  }

  @Override
  public ArrayList load(String now) {
      // now is compared as text against the stored strings, so both bounds are inclusive and
      // ordering is lexical. now must use the same text form formatDateTime writes. A row with a
      // NULL start_time or end_time never matches.
      final String _sql = "SELECT * FROM triggers WHERE ? >= start_time AND ? <= end_time";
      final r1.f0_2 _statement = r1.f0_2.d(2, _sql);
      _statement.bindString(1, now);
      _statement.bindString(2, now);
      this.database.b();
      final Cursor _cursor = ab.a_2.i(database, _statement, false);
      try {
        // SELECT * is read by column name, so the positions of table columns do not matter here.
        final int _cursorIndexOfRowid = ap.a_2.p(_cursor, "rowid");
        final int _cursorIndexOfUid = ap.a_2.p(_cursor, "uid");
        final int _cursorIndexOfAdvertId = ap.a_2.p(_cursor, "advert_id");
        final int _cursorIndexOfStartDate = ap.a_2.p(_cursor, "start_time");
        final int _cursorIndexOfEndDate = ap.a_2.p(_cursor, "end_time");
        final int _cursorIndexOfRateLimitPeriod = ap.a_2.p(_cursor, "rate_limit_minutes");
        final int _cursorIndexOfLastDisplayed = ap.a_2.p(_cursor, "last_displayed");
        final int _cursorIndexOfConditions = ap.a_2.p(_cursor, "conditions");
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
          final fq.g_2 _tmpStartDate;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfStartDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfStartDate);
          }
          _tmpStartDate = DatabaseConverters.parseDateTime(_tmp);
          final fq.g_2 _tmpEndDate;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfEndDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfEndDate);
          }
          _tmpEndDate = DatabaseConverters.parseDateTime(_tmp_1);
          final int _tmpRateLimitPeriod;
          _tmpRateLimitPeriod = _cursor.getInt(_cursorIndexOfRateLimitPeriod);
          final fq.g_2 _tmpLastDisplayed;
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
            final nj.f0_2 _moshi = DatabaseConverters.moshi;
            _tmpConditions = (Condition[]) _moshi.b(DatabaseConverters.conditionsType).a(_tmp_3);
            // A decoded null (for example the JSON literal null) is replaced with an empty array,
            // so conditions is never null in the entity.
            if (_tmpConditions == null) {
              _tmpConditions = new Condition[0];
            }
          } else {
            _tmpConditions = new Condition[0];
          }
          // Argument order follows TriggerEntity's constructor, not the column order.
          _item = new TriggerEntity(_tmpRowid,_tmpUid,_tmpAdvertUuid,_tmpStartDate,_tmpEndDate,_tmpRateLimitPeriod,_tmpLastDisplayed,_tmpConditions);
          _result.add(_item);
        }
        return _result;
      } finally {
        _cursor.close();
        _statement.e();
      }
  }
}
