/*
 * Registered for WallpapersFragment. Each get() returns a new WallpapersInjectorFactory over the
 * app and activity components.
 */
package injection;

import javax.inject.Provider;

public final class WallpapersFragmentProvider implements Provider<Object> {
  public final MainActivityComponent component;

  public WallpapersFragmentProvider(MainActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new WallpapersInjectorFactory(component.appComponent, component.self);
  }
}
