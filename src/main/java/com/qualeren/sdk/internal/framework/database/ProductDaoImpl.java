/*
 * Room data access for the products table and its products_categories link: batch inserts and
 * rewrites, a full clear, deletion by uid, a count, and two LIKE searches capped by a row limit.
 * Each write calls assertNotSuspendingTransaction and runs inside its own transaction. The
 * transaction is marked successful only when the statement returns, so an exception leaves
 * endTransaction to roll it back. Both searches map rows with the same column-by-column code and
 * turn the stored comma-joined keywords back into an array with DatabaseConverters.splitCommas,
 * which mirrors joinCommas in ProductInsert. insertAll and updateAll share one INSERT OR REPLACE
 * adapter and differ only in whether the new rowids are returned.
 */
package com.qualeren.sdk.internal.framework.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ProductDaoImpl implements ProductDao {
  /**
   * Database that every statement and adapter here is bound to; it is set once in the constructor.
   */
  public final androidx.room.RoomDatabase __db;

  /**
   * Shared by insertAll and updateAll; its INSERT OR REPLACE both adds new products and overwrites
   * rows whose rowid matches a nonzero id.
   */
  public final ProductInsert __insertAdapterOfProductEntity;

  public final ProductCategoryInsert __insertAdapterOfProductCategoryEntity;

  /**
   * Pooled statement for clear; each acquire must be paired with a release, as clear does.
   */
  public final ProductClearStatement __preparedStmtOfClear;

  public ProductDaoImpl(androidx.room.RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfProductEntity = new ProductInsert(__db);
    this.__insertAdapterOfProductCategoryEntity = new ProductCategoryInsert(__db);
    this.__preparedStmtOfClear = new ProductClearStatement(__db);
  }

  @Override
  public void insertCategories(final List categories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfProductCategoryEntity.insert(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public java.util.List insertAll(final List products) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final java.util.List _result = __insertAdapterOfProductEntity.insertAndReturnIdsList(products);
      __db.setTransactionSuccessful();
      // Returning from inside try still runs the finally, and endTransaction commits the marked
      // transaction before the caller receives the ids.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final ArrayList products) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // INSERT OR REPLACE keyed by rowid: each product's row is rewritten in place.
      __insertAdapterOfProductEntity.insert(products);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in the finally after it
    // ends, so it goes back to the pool even if the delete throws.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public int count() {
    // COUNT() with no argument counts all rows in SQLite and always yields one row, so the 0
    // fallback below only covers a cursor with no rows.
    final String _sql = "SELECT COUNT() FROM products";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false);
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
  public void deleteByUids(List<String> uids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM products WHERE uid IN (");
    final int _inputSize = uids.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // Bind positions start at 1 and follow the list's iteration order; a null entry binds NULL,
    // which IN never matches.
    int _argIndex = 1;
    for (String _item : uids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Compiling and binding happen before the transaction, and only the delete runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ArrayList<ProductEntity> findPage(final int maxItems, final String shortNamePattern) {
    // With no ORDER BY, SQLite decides which matching rows the LIMIT keeps and in what order.
    final String _sql = "SELECT DISTINCT p.* FROM products AS p WHERE p.short_name LIKE ? ESCAPE '\\' LIMIT ?";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null pattern binds NULL, and LIKE NULL is never true, so the result is then empty.
    if (shortNamePattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shortNamePattern);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, maxItems);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false);
    try {
      // Indexes are resolved by name once; a missing column throws before any row is read.
      final int _cursorIndexOfRowid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfUid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfShortName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
      final int _cursorIndexOfSector = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sector");
      final int _cursorIndexOfPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfLink = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfOfferLabel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "offer_label");
      final int _cursorIndexOfMochaRank = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mocha_rank");
      final int _cursorIndexOfRootDomain = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "root_domain");
      final int _cursorIndexOfSite = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "site");
      final int _cursorIndexOfThumbnail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfLogo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfKeywords = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
      final ArrayList<ProductEntity> _result = new ArrayList<ProductEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ProductEntity _item;
        final int _tmpId;
        // rowid becomes the entity id, the same value ProductInsert binds back, so a loaded entity
        // passed to updateAll rewrites its own row.
        _tmpId = _cursor.getInt(_cursorIndexOfRowid);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpShortName;
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _tmpShortName = null;
        } else {
          _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
        }
        final String _tmpSector;
        if (_cursor.isNull(_cursorIndexOfSector)) {
          _tmpSector = null;
        } else {
          _tmpSector = _cursor.getString(_cursorIndexOfSector);
        }
        final String _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
        }
        final String _tmpLink;
        if (_cursor.isNull(_cursorIndexOfLink)) {
          _tmpLink = null;
        } else {
          _tmpLink = _cursor.getString(_cursorIndexOfLink);
        }
        final String _tmpOfferLabel;
        if (_cursor.isNull(_cursorIndexOfOfferLabel)) {
          _tmpOfferLabel = null;
        } else {
          _tmpOfferLabel = _cursor.getString(_cursorIndexOfOfferLabel);
        }
        final int _tmpMochaRank;
        // mocha_rank is read into a primitive int with no null check.
        _tmpMochaRank = _cursor.getInt(_cursorIndexOfMochaRank);
        final String _tmpRootDomain;
        if (_cursor.isNull(_cursorIndexOfRootDomain)) {
          _tmpRootDomain = null;
        } else {
          _tmpRootDomain = _cursor.getString(_cursorIndexOfRootDomain);
        }
        final String _tmpSite;
        if (_cursor.isNull(_cursorIndexOfSite)) {
          _tmpSite = null;
        } else {
          _tmpSite = _cursor.getString(_cursorIndexOfSite);
        }
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        final String _tmpLogo;
        if (_cursor.isNull(_cursorIndexOfLogo)) {
          _tmpLogo = null;
        } else {
          _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        }
        final String[] _tmpKeywords;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfKeywords)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfKeywords);
        }
        // splitCommas reverses the joinCommas encoding used by ProductInsert and receives the raw
        // column value, which may be null.
        _tmpKeywords = DatabaseConverters.splitCommas(_tmp);
        // The argument order follows the column order written by ProductInsert, with rowid first
        // as the id.
        _item = new ProductEntity(_tmpId,_tmpUid,_tmpName,_tmpShortName,_tmpSector,_tmpPrice,_tmpLink,_tmpOfferLabel,_tmpMochaRank,_tmpRootDomain,_tmpSite,_tmpThumbnail,_tmpLogo,_tmpKeywords);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ArrayList<ProductEntity> findPageByCategory(final int maxItems, final String shortNamePattern,
      final Set categories) {
    // The join gives one row per matching category, so without DISTINCT a product tagged with two
    // requested categories would appear twice.
    StringBuilder _stringBuilder = new StringBuilder("SELECT DISTINCT p.* FROM products AS p JOIN products_categories AS c ON p.rowid = c.rowid WHERE p.short_name LIKE ? ESCAPE '\\' AND c.category IN (");
    final int _inputSize = categories.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") LIMIT ?");
    final String _sql = _stringBuilder.toString();
    // The bind slots are one for the pattern, one per category and one for the limit; for example,
    // {a, b} gives 4 slots, with the pattern at 1, a and b at 2 and 3, and the limit at 4.
    final int _argCount = 2 + _inputSize;
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (shortNamePattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shortNamePattern);
    }
    _argIndex = 2;
    // Categories are bound in the set's iteration order, and any order works because IN ignores
    // order.
    for (String _item : (Set<String>) categories) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The limit's position is recomputed from the input size, which equals the loop's final index.
    _argIndex = 2 + _inputSize;
    _statement.bindLong(_argIndex, maxItems);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false);
    try {
      // Only p.* is selected, so every name here resolves to a products column, even though
      // products_categories also has a rowid.
      final int _cursorIndexOfRowid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfUid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfShortName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
      final int _cursorIndexOfSector = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sector");
      final int _cursorIndexOfPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfLink = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfOfferLabel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "offer_label");
      final int _cursorIndexOfMochaRank = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mocha_rank");
      final int _cursorIndexOfRootDomain = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "root_domain");
      final int _cursorIndexOfSite = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "site");
      final int _cursorIndexOfThumbnail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfLogo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfKeywords = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
      final ArrayList<ProductEntity> _result = new ArrayList<ProductEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ProductEntity _item_1;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfRowid);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpShortName;
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _tmpShortName = null;
        } else {
          _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
        }
        final String _tmpSector;
        if (_cursor.isNull(_cursorIndexOfSector)) {
          _tmpSector = null;
        } else {
          _tmpSector = _cursor.getString(_cursorIndexOfSector);
        }
        final String _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
        }
        final String _tmpLink;
        if (_cursor.isNull(_cursorIndexOfLink)) {
          _tmpLink = null;
        } else {
          _tmpLink = _cursor.getString(_cursorIndexOfLink);
        }
        final String _tmpOfferLabel;
        if (_cursor.isNull(_cursorIndexOfOfferLabel)) {
          _tmpOfferLabel = null;
        } else {
          _tmpOfferLabel = _cursor.getString(_cursorIndexOfOfferLabel);
        }
        final int _tmpMochaRank;
        _tmpMochaRank = _cursor.getInt(_cursorIndexOfMochaRank);
        final String _tmpRootDomain;
        if (_cursor.isNull(_cursorIndexOfRootDomain)) {
          _tmpRootDomain = null;
        } else {
          _tmpRootDomain = _cursor.getString(_cursorIndexOfRootDomain);
        }
        final String _tmpSite;
        if (_cursor.isNull(_cursorIndexOfSite)) {
          _tmpSite = null;
        } else {
          _tmpSite = _cursor.getString(_cursorIndexOfSite);
        }
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        final String _tmpLogo;
        if (_cursor.isNull(_cursorIndexOfLogo)) {
          _tmpLogo = null;
        } else {
          _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        }
        final String[] _tmpKeywords;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfKeywords)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfKeywords);
        }
        // Same keyword decoding as in findPage.
        _tmpKeywords = DatabaseConverters.splitCommas(_tmp);
        _item_1 = new ProductEntity(_tmpId,_tmpUid,_tmpName,_tmpShortName,_tmpSector,_tmpPrice,_tmpLink,_tmpOfferLabel,_tmpMochaRank,_tmpRootDomain,_tmpSite,_tmpThumbnail,_tmpLogo,_tmpKeywords);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
