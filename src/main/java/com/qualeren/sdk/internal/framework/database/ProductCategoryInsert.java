package com.qualeren.sdk.internal.framework.database;

public final class ProductCategoryInsert extends r1.h_2 {
  public ProductCategoryInsert(r1.d0 __db) {
    super(__db, 1);
  }

  @Override
  public String b() {
    // An id of 0 becomes NULL through nullif, so SQLite assigns one. rowid links the row to
    // products.rowid, which the category search joins on.
    return "INSERT OR REPLACE INTO `products_categories` (`id`,`category`,`rowid`) VALUES (nullif(?, 0),?,?)";
  }

  @Override
  public void d(w1.f statement, Object object) {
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
