package com.qualeren.sdk.internal.framework.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.qualeren.sdk.internal.repository.keyboardthemes.DatabaseCoroutines;

import java.util.concurrent.Callable;

/**
 * Recent-vibe history: writes go through the insert adapter and reads join vibes_recent to vibes.
 */
public final class VibesRecentDaoImpl implements VibesRecentDao {
  public final r1.d0 __db;

  public final VibesRecentInsert __insertAdapterOfVibeRecentEntity;

  public VibesRecentDaoImpl(Database __db) {
    this.__db = __db;
    this.__insertAdapterOfVibeRecentEntity = new VibesRecentInsert(__db);
  }

  @Override
  public Object insertRecent(final VibeRecentEntity entity,
      rl.d_2<? super nl.r> __continuation) {
    // s() is reached only when the insert returns without throwing; m() runs on every path,
    // including a throw.
    return DatabaseCoroutines.executeWrite(__db, (Callable<nl.r>) () -> {
      __db.c();
      try {
        __insertAdapterOfVibeRecentEntity.h(entity);
        __db.s();
        return nl.r.a;
      } finally {
        __db.m();
      }
    }, __continuation);
  }

  @Override
  public Object getRecent(String type, rl.d_2 __continuation) {
    // A null type binds NULL, and vibes.type = NULL is never true, so the result is then empty.
    final String _sql = "\n            SELECT * FROM vibes_recent\n            INNER JOIN vibes ON vibes.uid = vibes_recent.uid\n            WHERE vibes.type = ?\n            ORDER BY vibes_recent.timestamp DESC\n            LIMIT ?\n        ";
    final r1.f0_2 _statement = r1.f0_2.d(2, _sql);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    // At most 50 entries come back, newest timestamp first.
    _statement.bindLong(_argIndex, 50L);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return DatabaseCoroutines.executeQuery(__db, _cancellationSignal,
        new VibesRecentQuery(this, _statement), __continuation);
  }

  @Override
  public Object countRecent(String type, rl.d_2<? super Integer> __continuation) {
    final String _sql = "\n            SELECT COUNT(*) FROM vibes_recent\n            INNER JOIN vibes ON vibes.uid = vibes_recent.uid\n            WHERE vibes.type = ?\n        ";
    final r1.f0_2 _statement = r1.f0_2.d(1, _sql);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // COUNT(*) always yields one non-null row, so the null branches below do not occur with this
    // SQL.
    return DatabaseCoroutines.executeQuery(__db, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = ab.a_2.i(__db, _statement, false);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.e();
        }
      }
    }, __continuation);
  }
}
