package app.bootstrap;

import ad.pipeline.FragmentUtils;

import app.collections.CollectionUtils2;
import app.keyboard.setup.AppComponent;
import app.notifications.ActivationNotifications;
import app.notifications.ActivationNotificationsController;
import app.themedefaults.ThemeDefaults;
import app.util.Action;

/**
 * Initializes the activation notifications system for the application.
 *
 * <p>This class is responsible for setting up the necessary components for handling activation-related
 * notifications within the app. It ensures that the ActivationNotificationsController is properly
 * configured with its required dependencies and that the initialization process occurs only once.
 */
public final class ActivationNotificationsInitializer implements Action {
  /** Creates the activation notifications controller; fails if it was already created. */
  @Override
  public final void execute() {
    com.bumptech.glide.manager.g_2.q();
    // A second call throws before touching any state, so the first controller is kept.
    if (ActivationNotifications.initialized)
      throw new RuntimeException("ActivationNotificationsExtensions must be initialized only once");

    AppComponent appComponent = AppComponent.Holder.privateInstance;
    // The app component must be set before this runs; otherwise this path never returns normally.
    if (appComponent == null) {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("privateInstance");
      throw null;
    }
    FragmentUtils fragmentUtils = new FragmentUtils();
    ActivationNotifications.instance = new ActivationNotificationsController(fragmentUtils, appComponent);
    // Set only after the controller is stored, so a failed lookup above leaves initialized false.
    ActivationNotifications.initialized = true;

    CollectionUtils2.themeDefault = ThemeDefaults.defaultValue;
  }
}
