/*
 * Returns a new MainActivityInjectorFactory on every get(), each one wired to the app component
 * through its self field.
 */
package injection;

import javax.inject.Provider;

public final class MainActivityProvider implements Provider<Object> {
  public final AppComponent appComponent;

  public MainActivityProvider(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public Object get() {
    return new MainActivityInjectorFactory(appComponent.self);
  }
}
