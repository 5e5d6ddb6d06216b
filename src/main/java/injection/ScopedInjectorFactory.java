/*
 * For a WallpaperFragment, creates a WallpaperMembersInjector and passes it both the app and the
 * activity components, because that injector builds its presenter factory from fields of each. A
 * new injector is made on every call.
 */
package injection;

import dagger.android.AndroidInjector;
import app.wallpaper.view.WallpaperFragment;

public final class ScopedInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;
  public final MainActivityComponent component;

  public ScopedInjectorFactory(AppComponent appComponent, MainActivityComponent component) {
    this.appComponent = appComponent;
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object factory) {
    WallpaperFragment dummy = (WallpaperFragment) factory;
    // fails fast on null
    dummy.getClass();
    return new WallpaperMembersInjector(appComponent, component);
  }
}
