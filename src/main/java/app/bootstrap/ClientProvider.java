package app.bootstrap;

/**
 * Provides a new [AppClient] on every call.
 */
public final class ClientProvider implements dagger.internal.Factory {
  @Override
  public final Object get() {
    // Nothing is shared: each get() builds a separate AppClient.
    return new AppClient();
  }

  public static final class Holder {
    public static final ClientProvider INSTANCE = new ClientProvider();
  }
}
