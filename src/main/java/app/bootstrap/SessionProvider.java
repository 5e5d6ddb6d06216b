/*
 * Fetches the NetworkMonitor exposed by AppComponent's getEventBus on each get(); the shared
 * INSTANCE in Holder keeps no state, so one object serves all callers.
 */
package app.bootstrap;

import app.keyboard.setup.AppComponent;
import app.network.NetworkMonitor;

/**
 * Provides a [NetworkMonitor] from the application's dependency injection component.
 */
public final class SessionProvider implements dagger.internal.Factory {
  @Override
  public final Object get() {
    AppComponent appComponent = AppComponent.Holder.privateInstance;
    if (appComponent == null) {
      // Throws while AppComponent.Holder.privateInstance is still null; nothing is cached, so a
      // later call succeeds once it is set.
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("privateInstance");
      throw null;
    }
    NetworkMonitor networkMonitor = appComponent.getEventBus();

    dagger.internal.Preconditions.checkNotNullFromProvides(networkMonitor);
    return networkMonitor;
  }

  public static final class Holder {
    public static final SessionProvider INSTANCE = new SessionProvider();
  }
}
