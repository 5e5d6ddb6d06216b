/*
 * Registered for ThemePickerDialog in the activity component. Each get() returns a new
 * ShopInjectorFactory over both components.
 */
package injection;

import javax.inject.Provider;

public final class SettingsProvider implements Provider<Object> {
  public final MainActivityComponent component;

  public SettingsProvider(MainActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new ShopInjectorFactory(component.appComponent, component.self);
  }
}
