/*
 * Registered for HomeFragment. Each get() returns a new HomeFragmentInjectorFactory over the app
 * and activity components.
 */
package injection;

import javax.inject.Provider;

public final class HomeFragmentProvider implements Provider<Object> {
  public final MainActivityComponent component;

  public HomeFragmentProvider(MainActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new HomeFragmentInjectorFactory(component.appComponent, component.self);
  }
}
