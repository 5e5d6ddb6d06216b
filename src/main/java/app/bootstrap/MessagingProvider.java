/*
 * Supplies the StrategyProvider held by the di2 AppComponent, reading the component afresh on each
 * call; static getMessaging gives callers the same value without a factory instance.
 */
package app.bootstrap;

import app.di2.AppComponent;
import app.di2.AppDependencies;
import app.strategy.StrategyProvider;

/**
 * Provides a [StrategyProvider] from the dependency injection component in [AppDependencies].
 */
public final class MessagingProvider implements dagger.internal.Factory {
  @Override
  public final Object get() {
    return getMessaging();
  }

  public static StrategyProvider getMessaging() {
    AppComponent component = AppDependencies.ServiceHolder.component;
    // Until AppDependencies.ServiceHolder.component is set, every call throws an
    // uninitialized-property exception instead of returning null.
    if (component == null) {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("component");
      throw null;
    }
    StrategyProvider strategyProvider = component.getSettingsStore();

    dagger.internal.Preconditions.checkNotNullFromProvides(strategyProvider);
    return strategyProvider;
  }

  public static final class Holder {
    public static final MessagingProvider INSTANCE = new MessagingProvider();
  }
}
