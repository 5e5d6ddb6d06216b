/*
 * For a WallpapersFragment, returns a new WallpapersMembersInjector built from the app and
 * activity components. Because that injector creates its presenter factory in its constructor, the
 * factory exists as soon as this method returns.
 */
package injection;

import dagger.android.AndroidInjector;
import app.wallpapers.WallpapersFragment;

public final class WallpapersInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;
  public final MainActivityComponent component;

  public WallpapersInjectorFactory(AppComponent appComponent, MainActivityComponent component) {
    this.appComponent = appComponent;
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object factory) {
    WallpapersFragment dummy = (WallpapersFragment) factory;
    // fails fast on null
    dummy.getClass();
    return new WallpapersMembersInjector(appComponent, component);
  }
}
