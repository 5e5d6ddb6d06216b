/*
 * Inserts product-category rows into products_categories and replaces any row that conflicts on a
 * key. nullif(?, 0) writes an id of 0 as NULL, while any other id, for example 7, is written as
 * given.
 */
package com.qualeren.sdk.internal.framework.database;

public final class ProductCategoryInsert extends androidx.room.EntityInsertionAdapter {
  public ProductCategoryInsert(androidx.room.RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `products_categories` (`id`,`category`,`rowid`) VALUES (nullif(?, 0),?,?)";
  }

  @Override
  public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object object) {
    ProductCategoryEntity value = (ProductCategoryEntity) object;

    statement.bindLong(1, value.id);

    if (value.category == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, value.category);
    }

    statement.bindLong(3, value.rowid);
  }
}
