/*
 * Looks up the MonetizationConfig returned by AppComponent's getKeyboardPreferences each time
 * get() is called, with no caching in this class.
 */
package app.bootstrap;

import app.keyboard.setup.AppComponent;
import app.keyboard.ui2.MonetizationConfig;

/**
 * Provides a [MonetizationConfig] instance.
 */
public final class StoreProvider implements dagger.internal.Factory {
  @Override
  public final Object get() {
    AppComponent appComponent = AppComponent.Holder.privateInstance;
    if (appComponent == null) {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("privateInstance");
      throw null;
    }
    MonetizationConfig keyboardPreferences = appComponent.getKeyboardPreferences();

    // A null result from the component raises NullPointerException here rather than being handed
    // to the class that asked for it.
    dagger.internal.Preconditions.checkNotNullFromProvides(keyboardPreferences);
    return keyboardPreferences;
  }

  public static final class Holder {
    public static final StoreProvider INSTANCE = new StoreProvider();
  }
}
