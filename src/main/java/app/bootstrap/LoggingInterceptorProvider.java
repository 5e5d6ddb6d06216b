package app.bootstrap;

import app.keyboard.setup.AppComponent;

/**
 * Provides the logging interceptor from the application's dependency injection component.
 *
 * <p>This provider is used to retrieve the logging interceptor that should be used for network
 * requests throughout the application.
 */
public final class LoggingInterceptorProvider implements dagger.internal.Factory {
  @Override
  public final Object get() {
    AppComponent appComponent = AppComponent.Holder.privateInstance;
    if (appComponent == null) {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("privateInstance");
      throw null;
    }
    // This is the value SdkObjectProvider's default branch adds to its HTTP client builder. Not
    // cached; an unset component stops this path.
    okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = appComponent.getNetworkClient();

    dagger.internal.Preconditions.checkNotNullFromProvides(loggingInterceptor);
    return loggingInterceptor;
  }

  public static final class Holder {
    public static final LoggingInterceptorProvider INSTANCE = new LoggingInterceptorProvider();
  }
}
