package app.bootstrap;

import com.qualeren.sdk.di.DiContainer;

/**
 * Provides a value held by the Mocha SDK's [DiContainer].
 */
public final class VibeProvider implements ok.c_2 {
  @Override
  public final Object get() {
    // The cast requires mainDispatcher to hold a qo.x_2; any other type throws ClassCastException.
    qo.x_2 value = (qo.x_2) ((DiContainer) AdErrorListener.diLazy.getValue()).mainDispatcher.getValue();
    a0.g_2.p(value);
    return value;
  }

  public static final class Holder {
    public static final VibeProvider INSTANCE = new VibeProvider();
  }
}
