/*
 * Hands out the DateTime returned by AppComponent.getNow() on every get(), with no caching; the
 * component must already be stored in AppComponent.Holder, or get() throws.
 */
package app.bootstrap;

import app.keyboard.setup.AppComponent;

import org.joda.time.DateTime;

/**
 * Provides a [DateTime] from the application's dependency injection component.
 */
public final class DateTimeProvider implements dagger.internal.Factory {
  @Override
  public final Object get() {
    AppComponent appComponent = AppComponent.Holder.privateInstance;
    // An unset component ends the call with an uninitialized-property exception; the following
    // throw null is never reached.
    if (appComponent == null) {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("privateInstance");
      throw null;
    }
    DateTime dateTime = appComponent.getNow();

    dagger.internal.Preconditions.checkNotNullFromProvides(dateTime);
    return dateTime;
  }

  public static final class Holder {
    public static final DateTimeProvider INSTANCE = new DateTimeProvider();
  }
}
