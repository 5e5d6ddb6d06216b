package app.bootstrap;

import analytics.AnalyticsBackend;

import app.keyboard.setup.AppComponent;

/**
 * Provides an [AnalyticsBackend] instance from the application's dependency injection component.
 *
 * <p>This provider is used to retrieve the analytics implementation that should be used throughout
 * the application for tracking user events and metrics.
 */
public final class AnalyticsProvider implements dagger.internal.Factory {
  @Override
  public final Object get() {
    return getAnalytics();
  }

  /**
   * Static so callers can fetch the backend without the provider; get() delegates here. Requires
   * the app component to be set first.
   */
  public static AnalyticsBackend getAnalytics() {
    AppComponent appComponent = AppComponent.Holder.privateInstance;
    if (appComponent == null) {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("privateInstance");
      throw null;
    }
    AnalyticsBackend analytics = appComponent.getLogger();

    dagger.internal.Preconditions.checkNotNullFromProvides(analytics);
    return analytics;
  }

  public static final class Holder {
    public static final AnalyticsProvider INSTANCE = new AnalyticsProvider();
  }
}
