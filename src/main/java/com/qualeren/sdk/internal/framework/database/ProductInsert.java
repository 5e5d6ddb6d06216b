/*
 * Writes product entities into products with INSERT OR REPLACE, and ProductDaoImpl uses it both to
 * add rows and to rewrite existing ones. The fourteen placeholders are bound from the entity in
 * column order. Null strings are bound as SQL NULL instead of being passed to bindString.
 */
package com.qualeren.sdk.internal.framework.database;

public final class ProductInsert extends androidx.room.EntityInsertionAdapter {
  public ProductInsert(androidx.room.RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    // nullif(?, 0) binds an id of 0 as NULL rather than 0, while a nonzero id such as 12 targets
    // rowid 12 and replaces that row.
    return "INSERT OR REPLACE INTO `products` (`rowid`,`uid`,`name`,`short_name`,`sector`,`price`,`link`,`offer_label`,`mocha_rank`,`root_domain`,`site`,`thumbnail`,`logo`,`keywords`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object object) {
    ProductEntity value = (ProductEntity) object;

    statement.bindLong(1, value.id);

    if (value.uid == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, value.uid);
    }

    if (value.name == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, value.name);
    }

    if (value.shortName == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, value.shortName);
    }

    if (value.sector == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, value.sector);
    }

    if (value.price == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, value.price);
    }

    if (value.link == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, value.link);
    }

    if (value.offerLabel == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, value.offerLabel);
    }

    // mochaRank is always bound as a number with bindLong, never as NULL.
    statement.bindLong(9, value.mochaRank);

    if (value.rootDomain == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, value.rootDomain);
    }

    if (value.site == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, value.site);
    }

    if (value.thumbnail == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, value.thumbnail);
    }

    if (value.logo == null) {
      statement.bindNull(13);
    } else {
      statement.bindString(13, value.logo);
    }

    // Keywords are stored as a single comma-joined string built by DatabaseConverters.joinCommas
    // and read back with splitCommas; if the join returns null, the column is stored as NULL.
    final String _tmp = DatabaseConverters.joinCommas(value.keywords);
    if (_tmp == null) {
      statement.bindNull(14);
    } else {
      statement.bindString(14, _tmp);
    }
  }
}
