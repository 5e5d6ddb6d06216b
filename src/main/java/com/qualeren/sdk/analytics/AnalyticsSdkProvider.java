package com.qualeren.sdk.analytics;

import com.qualeren.sdk.internal.framework.route.BrandClickHandler;
import com.qualeren.sdk.internal.framework.route.ConfigRouteEvents;
import com.qualeren.sdk.internal.framework.route.PersonalisedSearchEvents;
import com.qualeren.sdk.internal.framework.route.ProductClickHandler;
import com.qualeren.sdk.internal.framework.route.QuickLinkClickHandler;
import com.qualeren.sdk.internal.framework.route.QuickLinksShownTracker;

/**
 * Each get() builds a new MochaAnalyticsSdk from the current values of six providers.
 */
public final class AnalyticsSdkProvider implements ok.c_2 {
  public final ml.a_2<ProductClickHandler> routeThree;
  
  public final ml.a_2<QuickLinkClickHandler> routeFour;
  
  public final ml.a_2<ConfigRouteEvents> routeFive;
  
  public final ml.a_2<PersonalisedSearchEvents> routeSix;
  
  public final ml.a_2<QuickLinksShownTracker> routeOne;
  
  public final ml.a_2<BrandClickHandler> routeTwo;
  
  /**
   * Parameter order, routeOne to routeSix, and the constructor call in get() all follow the same
   * sequence. Keep all three aligned when adding or reordering a dependency.
   */
  public AnalyticsSdkProvider(ml.a_2 quickLinksShownTracker, ml.a_2 brandClickHandler, ml.a_2 productClickHandler, ml.a_2 quickLinkClickHandler, ml.a_2 configRouteEvents, ok.d_2 personalisedSearchEvents) {
    this.routeOne = quickLinksShownTracker;
    this.routeTwo = brandClickHandler;
    this.routeThree = productClickHandler;
    this.routeFour = quickLinkClickHandler;
    this.routeFive = configRouteEvents;
    // personalisedSearchEvents arrives typed as ok.d_2, so that type must stay assignable to
    // ml.a_2 for this field.
    this.routeSix = personalisedSearchEvents;
  }
  
  @Override
  public final Object get() {
    // All six providers are read before the constructor runs, in field order.
    QuickLinksShownTracker quickLinksShownTracker = this.routeOne.get();
    BrandClickHandler brandClickHandler = this.routeTwo.get();
    ProductClickHandler productClickHandler = this.routeThree.get();
    QuickLinkClickHandler quickLinkClickHandler = this.routeFour.get();
    ConfigRouteEvents configRouteEvents = this.routeFive.get();
    PersonalisedSearchEvents personalisedSearchEvents = this.routeSix.get();
    return new MochaAnalyticsSdk(quickLinksShownTracker, brandClickHandler, productClickHandler, quickLinkClickHandler, configRouteEvents, personalisedSearchEvents);
  }
}
