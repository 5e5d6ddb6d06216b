/*
 * Callable that runs a prepared vibes_recent query and maps each row into a VibeEntity.
 * VibesRecentDaoImpl.getRecent builds and binds the statement, then passes it here with itself, so
 * the query runs on that DAO's database. call closes the cursor and releases the statement in its
 * finally block, so each instance serves only one execution.
 */
package com.qualeren.sdk.internal.framework.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class VibesRecentQuery implements Callable<List<VibeEntity>> {
  /**
   * Bound statement this callable takes over at construction; call releases it when it finishes.
   */
  public final androidx.room.RoomSQLiteQuery _statement;

  public final VibesRecentDaoImpl dao;

  public VibesRecentQuery(VibesRecentDaoImpl dao, androidx.room.RoomSQLiteQuery _statement) {
    this.dao = dao;
    this._statement = _statement;
  }

  @Override
  public List<VibeEntity> call() throws Exception {
    final Cursor _cursor = androidx.room.util.DBUtil.query(dao.__db, _statement, false);
    try {
      // uid is present in both joined tables, but the join condition vibes.uid = vibes_recent.uid
      // makes the two values equal, so either one serves.
      final int _cursorIndexOfUid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfRowid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // Apart from uid, these names are not among the columns VibesRecentInsert writes, and the
      // recent timestamp orders the rows in SQL but is never mapped.
      final int _cursorIndexOfCreatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfThumbnail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfMochaRank = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mocha_rank");
      final int _cursorIndexOfFeatured = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "featured");
      final int _cursorIndexOfCreatives = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "creatives");
      final int _cursorIndexOfKeywords = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
      // getCount only presizes the list; no matching rows gives an empty list, not null.
      final List<VibeEntity> _result = new ArrayList<VibeEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VibeEntity _item;
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final int _tmpRowid;
        // rowid, created_at and mocha_rank are read into primitives with no null check.
        _tmpRowid = _cursor.getInt(_cursorIndexOfRowid);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        final int _tmpMochaRank;
        _tmpMochaRank = _cursor.getInt(_cursorIndexOfMochaRank);
        final Boolean _tmpFeatured;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfFeatured)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfFeatured);
        }
        // featured is stored as an integer: NULL stays null, 0 becomes false and any other value
        // becomes true, so 2 gives true.
        _tmpFeatured = _tmp == null ? null : _tmp != 0;
        final String _tmpCreatives;
        if (_cursor.isNull(_cursorIndexOfCreatives)) {
          _tmpCreatives = null;
        } else {
          _tmpCreatives = _cursor.getString(_cursorIndexOfCreatives);
        }
        final String _tmpKeywords;
        if (_cursor.isNull(_cursorIndexOfKeywords)) {
          _tmpKeywords = null;
        } else {
          _tmpKeywords = _cursor.getString(_cursorIndexOfKeywords);
        }
        // The constructor takes rowid before uid, unlike the order of the column lookups above.
        _item = new VibeEntity(_tmpRowid,_tmpUid,_tmpType,_tmpCreatedAt,_tmpName,_tmpThumbnail,_tmpMochaRank,_tmpFeatured,_tmpCreatives,_tmpKeywords);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
