package app.bootstrap;

import app.keyboard.setup.AppComponent;

/**
 * Provides the logging interceptor from the application's dependency injection component.
 *
 * <p>This provider is used to retrieve the logging interceptor that should be used for network
 * requests throughout the application.
 */
public final class LoggingInterceptorProvider implements ok.c_2 {
  @Override
  public final Object get() {
    AppComponent appComponent = AppComponent.Holder.privateInstance;
    if (appComponent == null) {
      am.l_2.l("privateInstance");
      throw null;
    }
    // This is the value SdkObjectProvider's default branch adds to its HTTP client builder. Not
    // cached; an unset component stops this path.
    xp.b_2 loggingInterceptor = appComponent.getNetworkClient();

    a0.g_2.p(loggingInterceptor);
    return loggingInterceptor;
  }

  public static final class Holder {
    public static final LoggingInterceptorProvider INSTANCE = new LoggingInterceptorProvider();
  }
}
