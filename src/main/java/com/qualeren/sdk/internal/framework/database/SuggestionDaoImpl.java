/*
 * Reads and writes the suggestions table and its suggestions_categories join table on a Room
 * database. Each write runs in its own transaction and commits only if setTransactionSuccessful is
 * reached before endTransaction in finally. Each read builds a RoomSQLiteQuery, runs it through
 * DBUtil.query and maps rows to SuggestionEntity, closing the cursor and releasing the query in
 * finally. Every method asserts that the caller is not inside a suspending transaction.
 */
package com.qualeren.sdk.internal.framework.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SuggestionDaoImpl implements SuggestionDao {
  public final androidx.room.RoomDatabase database;

  public final SuggestionInsertAdapter suggestionInsertAdapter;

  public final SuggestionCategoryInsertAdapter suggestionCategoryInsertAdapter;

  public final SuggestionClearStatement suggestionClearStatement;

  public SuggestionDaoImpl(androidx.room.RoomDatabase __db) {
    this.database = __db;
    this.suggestionInsertAdapter = new SuggestionInsertAdapter(__db);
    this.suggestionCategoryInsertAdapter = new SuggestionCategoryInsertAdapter(__db);
    this.suggestionClearStatement = new SuggestionClearStatement(__db);
  }

  @Override
  public java.util.List insertAll(ArrayList update) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      final java.util.List _result = this.suggestionInsertAdapter.insertAndReturnIdsList(update);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteByUids(List<String> uids) {
    this.database.assertNotSuspendingTransaction();
    // The SQL is rebuilt and compiled on each call because its length follows the list, so three
    // uids give IN (?,?,?), bound at indexes 1 to 3.
    StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM suggestions WHERE uid IN (");
    // one "?" placeholder per uid
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, uids.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
    int _argIndex = 1;
    for (final String uid : uids) {
      // A null uid is bound as NULL, and uid IN (NULL) matches no row in SQL.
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
  public void updateAll(ArrayList entities) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.suggestionCategoryInsertAdapter.insert(entities);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void clear() {
    this.database.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after endTransaction in finally, so the shared
    // statement is returned for reuse even when the delete throws.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = this.suggestionClearStatement.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.suggestionClearStatement.release(_stmt);
    }
  }

  @Override
  public int count() {
    final String _sql = "SELECT COUNT(1) FROM suggestions";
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
  public SuggestionEntity[] queryByCategory(int limit, String contains, Set categories) {
    // DISTINCT collapses the duplicate rows the join yields when one suggestion has several
    // matching categories.
    StringBuilder _stringBuilder = new StringBuilder("SELECT DISTINCT s.rowid, uid, value FROM suggestions AS s JOIN suggestions_categories AS c ON s.rowid = c.rowid WHERE c.category IN (");
    final int _size = categories.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _size);
    // contains is the LIKE pattern as given, with backslash as escape character, so callers add %
    // wildcards themselves and escape literal %, _ and backslash.
    _stringBuilder.append(") AND uid LIKE ? ESCAPE '\\' ORDER BY uid ASC LIMIT ?");
    final String _sql = _stringBuilder.toString();
    // Categories take slots 1 to n, the pattern n+1 and the limit n+2; categories {a, b} give IN
    // (?,?), pattern at 3, limit at 4, four in all.
    final int _argCount = 2 + _size;
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (final String category : (Set<String>) categories) {
      if (category == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, category);
      }
      _argIndex++;
    }
    _argIndex = 1 + _size;
    if(contains == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contains);
    }
    _argIndex++;
    _statement.bindLong(_argIndex, limit);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false);
    try {
      // Sized from the row count, one slot per row; columns are read by position 0, 1, 2, matching
      // the SELECT list rowid, uid, value.
      final SuggestionEntity[] _result = new SuggestionEntity[_cursor.getCount()];
      int _index = 0;
      while (_cursor.moveToNext()) {
        final SuggestionEntity _item;
        final int _tmpRowid;
        _tmpRowid = _cursor.getInt(0);
        final String _tmpUid;
        if (_cursor.isNull(1)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(1);
        }
        final int _tmpValue;
        _tmpValue = _cursor.getInt(2);
        // The constructor takes rowid, value, uid in that order, not the column order.
        _item = new SuggestionEntity(_tmpRowid,_tmpValue,_tmpUid);
        _result[_index] = _item;
        _index++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SuggestionEntity[] querySuggestions(int limit, String contains) {
    final String _sql = "SELECT * FROM suggestions WHERE uid LIKE ? ESCAPE '\\' ORDER BY uid ASC LIMIT ?";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if(contains == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contains);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false);
    try {
      // SELECT * columns are found by name, and getColumnIndexOrThrow throws before any row is
      // read if one is missing.
      final int _cursorIndexOfRowid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfUid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfValue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final SuggestionEntity[] _result = new SuggestionEntity[_cursor.getCount()];
      int _index = 0;
      while (_cursor.moveToNext()) {
        final SuggestionEntity _item;
        final int _tmpRowid;
        _tmpRowid = _cursor.getInt(_cursorIndexOfRowid);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final int _tmpValue;
        _tmpValue = _cursor.getInt(_cursorIndexOfValue);
        _item = new SuggestionEntity(_tmpRowid,_tmpValue,_tmpUid);
        _result[_index] = _item;
        _index++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
