/*
 * Registered for ThemesFragment. Each get() returns a new ThemesInjectorFactory over the app and
 * activity components.
 */
package injection;

import javax.inject.Provider;

public final class ThemesProvider implements Provider<Object> {
  public final MainActivityComponent component;

  public ThemesProvider(MainActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new ThemesInjectorFactory(component.appComponent, component.self);
  }
}
