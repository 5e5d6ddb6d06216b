package app.bootstrap;

import app.keyboard.setup.AppComponent;
import app.util.NetworkInterceptor;

/**
 * Provides a [NetworkInterceptor] from the application's dependency injection component.
 */
public final class PreferencesProvider implements ok.c_2 {
  @Override
  public final Object get() {
    AppComponent appComponent = AppComponent.Holder.privateInstance;
    if (appComponent == null) {
      am.l_2.l("privateInstance");
      throw null;
    }
    // The NetworkInterceptor is read from getCoroutineScope() on each call; an unset component
    // stops this path instead of returning null.
    NetworkInterceptor networkInterceptor = appComponent.getCoroutineScope();

    a0.g_2.p(networkInterceptor);
    return networkInterceptor;
  }

  public static final class Holder {
    public static final PreferencesProvider INSTANCE = new PreferencesProvider();
  }
}
