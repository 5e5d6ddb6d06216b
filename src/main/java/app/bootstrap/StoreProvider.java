package app.bootstrap;

import app.keyboard.setup.AppComponent;
import app.keyboard.ui2.MonetizationConfig;

/**
 * Provides a [MonetizationConfig] instance.
 */
public final class StoreProvider implements ok.c_2 {
  @Override
  public final Object get() {
    AppComponent appComponent = AppComponent.Holder.privateInstance;
    if (appComponent == null) {
      am.l_2.l("privateInstance");
      throw null;
    }
    // The keyboard preferences are returned as a MonetizationConfig; an unset component stops this
    // path instead of returning null.
    MonetizationConfig keyboardPreferences = appComponent.getKeyboardPreferences();

    a0.g_2.p(keyboardPreferences);
    return keyboardPreferences;
  }

  public static final class Holder {
    public static final StoreProvider INSTANCE = new StoreProvider();
  }
}
