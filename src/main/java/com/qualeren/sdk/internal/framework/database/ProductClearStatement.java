package com.qualeren.sdk.internal.framework.database;

public final class ProductClearStatement extends r1.j0_2 {
  public ProductClearStatement(r1.d0 __db) {
    super(__db);
  }

  @Override
  public String b() {
    // Removes every product row; products_categories rows are left untouched by this statement.
    return "DELETE FROM products";
  }
}
