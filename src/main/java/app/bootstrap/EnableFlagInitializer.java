package app.bootstrap;

import app.flags.FeatureFlags;
import app.util.Action;

/**
 * Sets the enabled flag in [FeatureFlags] to true.
 */
public final class EnableFlagInitializer implements Action {
  @Override
  public final void execute() {
    com.bumptech.glide.manager.g_2.q();
    // Only ever sets the flag to true; nothing here turns it back off.
    FeatureFlags.enabled = true;
  }
}
