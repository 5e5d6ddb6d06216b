/*
 * Registered for ThemesFragment2. Each get() returns a new ThemesFragmentInjectorFactory over the
 * app and activity components.
 */
package injection;

import javax.inject.Provider;

public final class ThemesFragmentProvider implements Provider<Object> {
  public final MainActivityComponent component;

  public ThemesFragmentProvider(MainActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new ThemesFragmentInjectorFactory(component.appComponent, component.self);
  }
}
