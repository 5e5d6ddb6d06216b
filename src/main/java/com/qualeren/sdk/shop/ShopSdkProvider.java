/*
 * One factory class serves two unrelated bindings, picked by the variant passed at construction.
 * Variant 0 builds a MochaShopSdk from preferences and a product click handler, and any other
 * value builds BrowserStyles from a theme store and a Context. Both resolve the first provider
 * into the first constructor argument and the second provider into the second.
 */
package com.qualeren.sdk.shop;

import android.content.Context;

import app.browser.screen.BrowserStyles;

import com.qualeren.sdk.internal.framework.data.SdkPreferences;
import com.qualeren.sdk.internal.framework.route.ProductClickHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.themes2.ThemeStoreContract;

public final class ShopSdkProvider implements Factory {
  public final int variant;
  public final Provider firstProvider;
  public final Provider secondProvider;

  public ShopSdkProvider(Provider provider, Provider provider2, int i) {
    this.variant = i;
    this.firstProvider = provider;
    this.secondProvider = provider2;
  }

  @Override
  public final Object get() {
    int i = this.variant;
    Provider provider = this.secondProvider;
    Provider provider2 = this.firstProvider;
    // The casts are unchecked until get(), so providers that do not match the variant fail here
    // with ClassCastException.
    switch (i) {
      case 0:
        SdkPreferences sdkPreferences = (SdkPreferences) provider2.get();
        ProductClickHandler productClickHandler = (ProductClickHandler) provider.get();
        return new MochaShopSdk(sdkPreferences, productClickHandler);
      default:
        ThemeStoreContract themeStoreContract = (ThemeStoreContract) provider2.get();
        Context context = (Context) provider.get();
        return new BrowserStyles(themeStoreContract, context);
    }
  }
}
