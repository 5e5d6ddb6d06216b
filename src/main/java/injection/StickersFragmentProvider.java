/*
 * Registered for WallpaperSetDialog in the activity component. Each get() returns a new
 * SettingsInjectorFactory over the app and activity components.
 */
package injection;

import javax.inject.Provider;

public final class StickersFragmentProvider implements Provider<Object> {
  public final MainActivityComponent component;

  public StickersFragmentProvider(MainActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new SettingsInjectorFactory(component.appComponent, component.self);
  }
}
