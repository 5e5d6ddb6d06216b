/*
 * Wires the shop SDK graph from two ready objects: each is wrapped as a constant provider and fed
 * to ShopSdkProvider in variant 0.
 */
package com.qualeren.sdk.shop.di;

import com.qualeren.sdk.internal.framework.data.SdkPreferences;
import com.qualeren.sdk.internal.framework.route.ProductClickHandler;
import com.qualeren.sdk.shop.MochaShopSdk;
import com.qualeren.sdk.shop.ShopSdkProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ShopComponent implements ShopBindings {
  public InstanceFactory dataFactory;
  public Provider<MochaShopSdk> shopSdkProvider;

  public ShopComponent(SdkPreferences dataConfig, ProductClickHandler handler) {
    this.dataFactory = (InstanceFactory) InstanceFactory.create(dataConfig);
    InstanceFactory handlerFactory = (InstanceFactory) InstanceFactory.create(handler);
    InstanceFactory dataFactory = this.dataFactory;
    // DoubleCheck makes the SDK lazy and single per component: the first get() builds
    // MochaShopSdk, and later calls return that same object.
    this.shopSdkProvider = DoubleCheck.provider(new ShopSdkProvider(dataFactory, handlerFactory, 0));
  }
}
