/*
 * For a WallpaperSetDialog, returns a new SettingsMembersInjector holding the app and activity
 * components. The dialog is only cast and null-checked here, not stored. The injector reads both
 * components only when inject is called.
 */
package injection;

import dagger.android.AndroidInjector;
import app.click.WallpaperSetDialog;

public final class SettingsInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;
  public final MainActivityComponent component;

  public SettingsInjectorFactory(AppComponent appComponent, MainActivityComponent component) {
    this.appComponent = appComponent;
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object factory) {
    WallpaperSetDialog dummy = (WallpaperSetDialog) factory;
    // fails fast on null
    dummy.getClass();
    return new SettingsMembersInjector(appComponent, component);
  }
}
