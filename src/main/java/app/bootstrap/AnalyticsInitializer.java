/*
 * Builds an ActivationConfig from the fixed value 2500L and an ActivationResultLogger wrapping the
 * injected analytics backend, then stores it in the static ActivationLauncher.config field,
 * replacing any earlier configuration.
 */
package app.bootstrap;

import analytics.AnalyticsBackend;

import app.activation.ActivationConfig;
import app.activation.ActivationLauncher;
import app.util.Action;

/**
 * Initializes the ActivationLauncher configuration with analytics tracking.
 *
 * <p>This initializer sets up the activation launcher with analytics result logging.
 */
public final class AnalyticsInitializer implements Action {
  public final AnalyticsBackend analytics;

  public AnalyticsInitializer(AnalyticsBackend analytics1) {
    analytics = analytics1;
  }

  @Override
  public final void execute() {
    AnalyticsBackend analytics1 = analytics;
    // A null backend throws here, before any logger or config exists, so the previous launcher
    // config stays in place.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(analytics1, "$analytics");

    ActivationResultLogger logger = new ActivationResultLogger(analytics1);
    ActivationConfig config = new ActivationConfig(2500L, logger);

    ActivationLauncher launcher = ActivationLauncher.INSTANCE;
    com.bumptech.glide.manager.g_2.q();
    ActivationLauncher.config = config;
  }
}
