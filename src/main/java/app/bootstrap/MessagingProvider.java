package app.bootstrap;

import app.di2.AppComponent;
import app.di2.AppDependencies;
import app.strategy.StrategyProvider;

/**
 * Provides a [StrategyProvider] from the dependency injection component in [AppDependencies].
 */
public final class MessagingProvider implements ok.c_2 {
  @Override
  public final Object get() {
    return getMessaging();
  }

  public static StrategyProvider getMessaging() {
    // Reads the app.di2 component, not the keyboard setup one the other providers use; it must be
    // set first.
    AppComponent component = AppDependencies.ServiceHolder.component;
    if (component == null) {
      am.l_2.l("component");
      throw null;
    }
    StrategyProvider strategyProvider = component.getSettingsStore();

    a0.g_2.p(strategyProvider);
    return strategyProvider;
  }

  public static final class Holder {
    public static final MessagingProvider INSTANCE = new MessagingProvider();
  }
}
