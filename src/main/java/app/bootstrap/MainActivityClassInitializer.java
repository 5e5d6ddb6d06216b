package app.bootstrap;

import app.main.ActivityHolder;
import app.util.Action;

import com.calsara.keyboard.features.mainApp.MainAppActivity;

/**
 * Registers [MainAppActivity] as the app's main activity class.
 *
 * <p>The class is stored in [ActivityHolder], so other parts of the codebase can obtain a
 * reference to the main activity without depending on its implementation details.
 */
public final class MainActivityClassInitializer implements Action {
  @Override
  public final void execute() {
    // Stores the class object, not an instance, so no activity is created here; later calls
    // overwrite it.
    ActivityHolder.activityClass = MainAppActivity.class;
  }
}
