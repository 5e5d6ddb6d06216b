/*
 * Room data access for recently used vibes, written as Kotlin suspend functions: each method takes
 * a Continuation and passes its work, with the database, to KeyboardThemeUtils.execute or
 * executeCancellable. Writes open their transaction inside the Callable, so begin, success and end
 * all run wherever that helper runs the Callable. Reads bind their statement on the calling thread
 * and leave cursor reading and statement release to the Callable.
 */
package com.qualeren.sdk.internal.framework.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.qualeren.sdk.internal.repository.keyboardthemes.KeyboardThemeUtils;

import java.util.concurrent.Callable;

public final class VibesRecentDaoImpl implements VibeRecentDao {
  public final androidx.room.RoomDatabase __db;

  public final VibesRecentInsert __insertAdapterOfVibeRecentEntity;

  public VibesRecentDaoImpl(Database __db) {
    this.__db = __db;
    this.__insertAdapterOfVibeRecentEntity = new VibesRecentInsert(__db);
  }

  @Override
  public Object insertRecent(final VibeRecentEntity entity,
      kotlin.coroutines.Continuation<? super kotlin.Unit> __continuation) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
    // back.
    return KeyboardThemeUtils.execute(__db, (Callable<kotlin.Unit>) () -> {
      __db.beginTransaction();
      try {
        __insertAdapterOfVibeRecentEntity.insert(entity);
        __db.setTransactionSuccessful();
        return kotlin.Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    }, __continuation);
  }

  @Override
  public Object deleteRecent(final String uid,
      kotlin.coroutines.Continuation<? super kotlin.Unit> __continuation) {
    return KeyboardThemeUtils.execute(__db, (Callable<kotlin.Unit>) () -> {
      // The statement is compiled anew on each call inside the callable and bound before the
      // transaction begins.
      final androidx.sqlite.db.SupportSQLiteStatement _stmt =
          __db.compileStatement("DELETE FROM vibes_recent WHERE uid = ?");
      _stmt.bindString(1, uid);
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return kotlin.Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    }, __continuation);
  }

  @Override
  public Object getRecent(String type, kotlin.coroutines.Continuation __continuation) {
    // Joins each recent entry to its vibe, keeps only vibes of the requested type and lists the
    // newest timestamp first.
    final String _sql = "\n            SELECT * FROM vibes_recent\n            INNER JOIN vibes ON vibes.uid = vibes_recent.uid\n            WHERE vibes.type = ?\n            ORDER BY vibes_recent.timestamp DESC\n            LIMIT ?\n        ";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    // A fixed cap: at most the 50 newest entries of this type.
    _statement.bindLong(_argIndex, 50L);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // VibesRecentQuery maps the rows and releases _statement after reading, so the statement must
    // not be used again after this call.
    return KeyboardThemeUtils.executeCancellable(__db, _cancellationSignal,
        new VibesRecentQuery(this, _statement), __continuation);
  }

  @Override
  public Object countRecent(String type, kotlin.coroutines.Continuation<? super Integer> __continuation) {
    final String _sql = "\n            SELECT COUNT(*) FROM vibes_recent\n            INNER JOIN vibes ON vibes.uid = vibes_recent.uid\n            WHERE vibes.type = ?\n        ";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return KeyboardThemeUtils.executeCancellable(__db, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false);
        try {
          final Integer _result;
          // COUNT(*) yields one row, and a type with no recent entries gives 0, so the null
          // branches are reached only for a cursor with no rows or a NULL value.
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
          _statement.release();
        }
      }
    }, __continuation);
  }
}
