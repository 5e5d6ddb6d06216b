/*
 * Implements the analytics data access on a Room database: one insert, two single-column updates
 * and a lookup by uid. Each write first checks that no suspending transaction is active, then runs
 * its adapter inside its own transaction. The transaction is marked successful only after the
 * adapter returns, so an exception leaves endTransaction to roll it back. The three adapters are
 * built once in the constructor over the same database and reused by every call.
 */
package com.qualeren.sdk.internal.framework.database;

import android.database.Cursor;

import java.util.ArrayList;

public final class AnalyticsDaoImpl implements AnalyticDao {
  public final androidx.room.RoomDatabase __db;

  public final AnalyticsInsertAdapter __insertAdapterOfAnalyticEntity;

  public final AnalyticsClicksUpdate __updateAdapterOfAnalyticUpdateClicksEntity;

  public final AnalyticsImpressionsUpdate __updateAdapterOfAnalyticUpdateImpressionsEntity;

  public AnalyticsDaoImpl(Database __db) {
    this.__db = __db;
    this.__insertAdapterOfAnalyticEntity = new AnalyticsInsertAdapter(__db);
    this.__updateAdapterOfAnalyticUpdateClicksEntity = new AnalyticsClicksUpdate(__db);
    this.__updateAdapterOfAnalyticUpdateImpressionsEntity = new AnalyticsImpressionsUpdate(__db);
  }

  @Override
  public void insert(final AnalyticEntity analyticEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfAnalyticEntity.insert(analyticEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateClicks(final AnalyticUpdateClicksEntity analyticEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE keyed by the entity's id; if no row has that rowid, nothing changes
      // and the statement raises no error.
      __updateAdapterOfAnalyticUpdateClicksEntity.handle(analyticEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateImpressions(final AnalyticUpdateImpressionsEntity analyticEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAnalyticUpdateImpressionsEntity.handle(analyticEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ArrayList<AnalyticEntity> findByUid(String uid) {
    final String _sql = "SELECT * from analytics WHERE uid=?";
    // acquire reserves a pooled query with one bind slot, which the finally block hands back with
    // release after the cursor closes.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uid is bound as SQL NULL, and uid=NULL is never true in SQL, so the result is then an
    // empty list.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false);
    try {
      // Column positions are resolved by name once, before the loop; getColumnIndexOrThrow throws
      // if any of them is missing from the result.
      final int _cursorIndexOfRowid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfUid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfClicks = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "clicks");
      final int _cursorIndexOfImpressions = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "impressions");
      // getCount only presizes the list; no matching rows gives an empty list, not null.
      final ArrayList<AnalyticEntity> _result = new ArrayList<AnalyticEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AnalyticEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfRowid);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final int _tmpClicks;
        _tmpClicks = _cursor.getInt(_cursorIndexOfClicks);
        final int _tmpImpressions;
        _tmpImpressions = _cursor.getInt(_cursorIndexOfImpressions);
        // The constructor takes id, clicks, impressions, uid, type, which differs from the column
        // order above, so keep both in step when columns change.
        _item = new AnalyticEntity(_tmpId,_tmpClicks,_tmpImpressions,_tmpUid,_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
