/*
 * For a ThemesFragment, returns a new ThemesMembersInjector holding the app and activity
 * components. The fragment is only cast and null-checked, and the presenter, injector and
 * analytics are assigned later, in inject.
 */
package injection;

import dagger.android.AndroidInjector;
import com.calsara.keyboard.features.mainApp.themes.themes.ThemesFragment;

public final class ThemesInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;
  public final MainActivityComponent component;

  public ThemesInjectorFactory(AppComponent appComponent, MainActivityComponent component) {
    this.appComponent = appComponent;
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object factory) {
    ThemesFragment dummy = (ThemesFragment) factory;
    // fails fast on null
    dummy.getClass();
    return new ThemesMembersInjector(appComponent, component);
  }
}
