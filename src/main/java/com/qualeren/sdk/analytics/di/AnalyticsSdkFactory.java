/*
 * Assembles the analytics object graph. The constructor wraps six route handlers and trackers,
 * each in a Dagger InstanceFactory, and hands those factories to an AnalyticsSdkProvider. That
 * provider is wrapped in DoubleCheck, so the analytics SDK object is created on the first get() of
 * analyticsSdk and the same instance is returned on every later call.
 */
package com.qualeren.sdk.analytics.di;

import com.qualeren.sdk.analytics.AnalyticsSdkProvider;
import com.qualeren.sdk.analytics.MochaAnalyticsSdk;
import com.qualeren.sdk.internal.framework.route.BrandClickHandler;
import com.qualeren.sdk.internal.framework.route.ConfigRouteEvents;
import com.qualeren.sdk.internal.framework.route.PersonalisedSearchEvents;
import com.qualeren.sdk.internal.framework.route.ProductClickHandler;
import com.qualeren.sdk.internal.framework.route.QuickLinkClickHandler;
import com.qualeren.sdk.internal.framework.route.QuickLinksShownTracker;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

public final class AnalyticsSdkFactory implements AnalyticsComponent {

  public InstanceFactory sdkRoute;
  public InstanceFactory apiRoute;
  public InstanceFactory storageRoute;
  public InstanceFactory networkRoute;
  public InstanceFactory eventRoute;
  public Provider<MochaAnalyticsSdk> analyticsSdk;


  /**
   * Each value goes through InstanceFactory.create, which rejects null, so every argument must be
   * non-null or construction fails. Field names do not follow parameter types: sdkRoute holds the
   * QuickLinksShownTracker, and apiRoute holds the BrandClickHandler.
   */
  public AnalyticsSdkFactory(BrandClickHandler apiRouteValue, ConfigRouteEvents eventRouteValue, ProductClickHandler storageRouteValue, QuickLinkClickHandler networkRouteValue,
  PersonalisedSearchEvents personalisedSearchRouteValue, QuickLinksShownTracker sdkRouteValue) {

    this.sdkRoute = (InstanceFactory) InstanceFactory.create(sdkRouteValue);
    this.apiRoute = (InstanceFactory) InstanceFactory.create(apiRouteValue);
    this.storageRoute = (InstanceFactory) InstanceFactory.create(storageRouteValue);
    this.networkRoute = (InstanceFactory) InstanceFactory.create(networkRouteValue);
    this.eventRoute = (InstanceFactory) InstanceFactory.create(eventRouteValue);
    // The personalised-search factory is kept only in a local, so it reaches the graph solely as
    // the last AnalyticsSdkProvider argument.
    InstanceFactory personalisedSearchRoute = (InstanceFactory) InstanceFactory.create(personalisedSearchRouteValue);
    InstanceFactory sdkRouteProvider = sdkRoute;
    InstanceFactory apiRouteProvider = apiRoute;
    InstanceFactory storageRouteProvider = storageRoute;
    InstanceFactory networkRouteProvider = networkRoute;
    InstanceFactory eventRouteProvider = eventRoute;
    analyticsSdk = DoubleCheck.provider(new AnalyticsSdkProvider(sdkRouteProvider, apiRouteProvider, storageRouteProvider, networkRouteProvider, eventRouteProvider, personalisedSearchRoute));

  }
}
