/*
 * Returns the NetworkInterceptor that AppComponent exposes through getCoroutineScope, looked up on
 * every get() from the component stored in AppComponent.Holder.
 */
package app.bootstrap;

import app.keyboard.setup.AppComponent;
import app.util.NetworkInterceptor;

/**
 * Provides a [NetworkInterceptor] from the application's dependency injection component.
 */
public final class PreferencesProvider implements dagger.internal.Factory {
  @Override
  public final Object get() {
    AppComponent appComponent = AppComponent.Holder.privateInstance;
    if (appComponent == null) {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("privateInstance");
      throw null;
    }
    NetworkInterceptor networkInterceptor = appComponent.getCoroutineScope();

    // Dagger's check throws NullPointerException if the component returns null, so callers never
    // receive null from this factory.
    dagger.internal.Preconditions.checkNotNullFromProvides(networkInterceptor);
    return networkInterceptor;
  }

  public static final class Holder {
    public static final PreferencesProvider INSTANCE = new PreferencesProvider();
  }
}
