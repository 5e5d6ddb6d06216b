package app.bootstrap;

/**
 * Provides a new [DispatcherProvider] (the app's Rx schedulers) on every call.
 */
public final class ClientProvider implements dagger.internal.Factory {
  @Override
  public final Object get() {
    // Nothing is shared: each get() builds a separate AppClient.
    return new app.di2.DispatcherProvider();
  }

  public static final class Holder {
    public static final ClientProvider INSTANCE = new ClientProvider();
  }
}
