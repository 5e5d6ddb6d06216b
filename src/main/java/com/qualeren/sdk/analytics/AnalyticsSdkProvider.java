/*
 * Creates a MochaAnalyticsSdk from six injected route handlers. Each get call reads every provider
 * once, in a fixed order, and passes the results to a new MochaAnalyticsSdk, so the factory itself
 * never caches the result.
 */
package com.qualeren.sdk.analytics;

import com.qualeren.sdk.internal.framework.route.BrandClickHandler;
import com.qualeren.sdk.internal.framework.route.ConfigRouteEvents;
import com.qualeren.sdk.internal.framework.route.PersonalisedSearchEvents;
import com.qualeren.sdk.internal.framework.route.ProductClickHandler;
import com.qualeren.sdk.internal.framework.route.QuickLinkClickHandler;
import com.qualeren.sdk.internal.framework.route.QuickLinksShownTracker;

public final class AnalyticsSdkProvider implements dagger.internal.Factory {
  /**
   * Fields are named by constructor position rather than declaration order: routeOne holds the
   * first argument (shown tracker), routeTwo the second (brand clicks), through routeSix for the
   * sixth.
   */
  public final javax.inject.Provider<ProductClickHandler> routeThree;
  
  public final javax.inject.Provider<QuickLinkClickHandler> routeFour;
  
  public final javax.inject.Provider<ConfigRouteEvents> routeFive;
  
  public final javax.inject.Provider<PersonalisedSearchEvents> routeSix;
  
  public final javax.inject.Provider<QuickLinksShownTracker> routeOne;
  
  public final javax.inject.Provider<BrandClickHandler> routeTwo;
  
  public AnalyticsSdkProvider(javax.inject.Provider quickLinksShownTracker, javax.inject.Provider brandClickHandler, javax.inject.Provider productClickHandler, javax.inject.Provider quickLinkClickHandler, javax.inject.Provider configRouteEvents, dagger.internal.InstanceFactory personalisedSearchEvents) {
    this.routeOne = quickLinksShownTracker;
    this.routeTwo = brandClickHandler;
    this.routeThree = productClickHandler;
    this.routeFour = quickLinkClickHandler;
    this.routeFive = configRouteEvents;
    // personalisedSearchEvents arrives typed as dagger.internal.InstanceFactory, so that type must stay assignable to
    // javax.inject.Provider for this field.
    this.routeSix = personalisedSearchEvents;
  }
  
  /**
   * Whether the handlers are shared between calls depends on the providers passed in, since this
   * method always builds a new SDK.
   */
  @Override
  public final Object get() {
    QuickLinksShownTracker quickLinksShownTracker = this.routeOne.get();
    BrandClickHandler brandClickHandler = this.routeTwo.get();
    ProductClickHandler productClickHandler = this.routeThree.get();
    QuickLinkClickHandler quickLinkClickHandler = this.routeFour.get();
    ConfigRouteEvents configRouteEvents = this.routeFive.get();
    PersonalisedSearchEvents personalisedSearchEvents = this.routeSix.get();
    // The argument order here must match the MochaAnalyticsSdk constructor, because several
    // parameters are handler types that could be confused if reordered.
    return new MochaAnalyticsSdk(quickLinksShownTracker, brandClickHandler, productClickHandler, quickLinkClickHandler, configRouteEvents, personalisedSearchEvents);
  }
}
