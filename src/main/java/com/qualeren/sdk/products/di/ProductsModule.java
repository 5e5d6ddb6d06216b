/*
 * Holds one ProductClickHandler given at construction and hands the same object back on each read.
 */
package com.qualeren.sdk.products.di;

import com.qualeren.sdk.internal.framework.route.ProductClickHandler;

public final class ProductsModule implements ProductsComponent {
  public final ProductClickHandler clickHandler;

  /**
   * Stored as given, with no null check.
   */
  public ProductsModule(ProductClickHandler clickHandler) {
    this.clickHandler = clickHandler;
  }

  /** The name MochaSdk.Products() reads the click handler under. */
  public ProductClickHandler getRoutes() {
    return clickHandler;
  }
}
