package app.bootstrap;

import com.qualeren.sdk.di.DiContainer;

/**
 * Provides a value held by the Mocha SDK's [DiContainer].
 */
public final class VibeProvider implements dagger.internal.Factory {
  @Override
  public final Object get() {
    // The cast requires mainDispatcher to hold a kotlinx.coroutines.CoroutineDispatcher; any other type throws ClassCastException.
    kotlinx.coroutines.CoroutineDispatcher value = (kotlinx.coroutines.CoroutineDispatcher) ((DiContainer) app.di2.SdkModule.INSTANCE.getSdkProvider().getValue()).getMainDispatcher().getValue();
    dagger.internal.Preconditions.checkNotNullFromProvides(value);
    return value;
  }

  public static final class Holder {
    public static final VibeProvider INSTANCE = new VibeProvider();
  }
}
