/*
 * Registered for WallpaperFragment. Each get() returns a new ScopedInjectorFactory over the app
 * and activity components.
 */
package injection;

import javax.inject.Provider;

public final class WallpaperProvider implements Provider<Object> {
  public final MainActivityComponent component;

  public WallpaperProvider(MainActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new ScopedInjectorFactory(component.appComponent, component.self);
  }
}
