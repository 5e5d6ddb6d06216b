package app.bootstrap;

import app.keyboard.setup.AppComponent;
import app.network.NetworkMonitor;

/**
 * Provides a [NetworkMonitor] from the application's dependency injection component.
 */
public final class SessionProvider implements ok.c_2 {
  @Override
  public final Object get() {
    AppComponent appComponent = AppComponent.Holder.privateInstance;
    if (appComponent == null) {
      am.l_2.l("privateInstance");
      throw null;
    }
    // The network monitor comes from getEventBus(); nothing is cached, so each call asks the
    // component again.
    NetworkMonitor networkMonitor = appComponent.getEventBus();

    a0.g_2.p(networkMonitor);
    return networkMonitor;
  }

  public static final class Holder {
    public static final SessionProvider INSTANCE = new SessionProvider();
  }
}
