package com.qualeren.sdk.internal.framework.database;

import android.database.Cursor;

import java.util.ArrayList;

/**
 * Analytics rows: one insert and two single-column updates, each run between c() and m().
 */
public final class AnalyticsDaoImpl implements AnalyticDao {
  public final r1.d0 __db;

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
    __db.b();
    __db.c();
    try {
      __insertAdapterOfAnalyticEntity.h(analyticEntity);
      __db.s();
    } finally {
      __db.m();
    }
  }

  @Override
  public void updateClicks(final AnalyticUpdateClicksEntity analyticEntity) {
    __db.b();
    __db.c();
    try {
      // If no row has this id, the UPDATE matches nothing and changes no data.
      __updateAdapterOfAnalyticUpdateClicksEntity.e(analyticEntity);
      __db.s();
    } finally {
      __db.m();
    }
  }

  @Override
  public void updateImpressions(final AnalyticUpdateImpressionsEntity analyticEntity) {
    __db.b();
    __db.c();
    try {
      __updateAdapterOfAnalyticUpdateImpressionsEntity.e(analyticEntity);
      __db.s();
    } finally {
      __db.m();
    }
  }

  @Override
  public ArrayList<AnalyticEntity> findByUid(String uid) {
    // A null uid matches no rows, since uid=NULL is never true, and an empty list is returned.
    final String _sql = "SELECT * from analytics WHERE uid=?";
    final r1.f0_2 _statement = r1.f0_2.d(1, _sql);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    __db.b();
    final Cursor _cursor = ab.a_2.i(__db, _statement, false);
    try {
      final int _cursorIndexOfRowid = ap.a_2.p(_cursor, "rowid");
      final int _cursorIndexOfUid = ap.a_2.p(_cursor, "uid");
      final int _cursorIndexOfType = ap.a_2.p(_cursor, "type");
      final int _cursorIndexOfClicks = ap.a_2.p(_cursor, "clicks");
      final int _cursorIndexOfImpressions = ap.a_2.p(_cursor, "impressions");
      // Sized to the row count so the list does not grow while it is filled.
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
        // clicks and impressions are read with getInt, so a NULL in either column becomes 0.
        _tmpClicks = _cursor.getInt(_cursorIndexOfClicks);
        final int _tmpImpressions;
        _tmpImpressions = _cursor.getInt(_cursorIndexOfImpressions);
        _item = new AnalyticEntity(_tmpId,_tmpClicks,_tmpImpressions,_tmpUid,_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.e();
    }
  }
}
