package app.bootstrap;

import android.os.Handler;
import android.os.Looper;

/**
 * Provides a Handler instance that is tied to the main thread's Looper.
 * This ensures that any code executed through this [Handler] will run on the main thread,
 * making it safe for UI operations.
 */
public final class MainHandlerProvider implements dagger.internal.Factory {
  @Override
  public final Object get() {
    // A new Handler on every call; all share the main looper, so posted work runs on the main
    // thread.
    return new Handler(Looper.getMainLooper());
  }

  public static final class Holder {
    public static final MainHandlerProvider INSTANCE = new MainHandlerProvider();
  }
}
