package injection;

import androidinject.MembersInjector;
import com.calsara.keyboard.features.mainApp.themes.themes.ThemesFragment;

/**
 * Creates a ThemesMembersInjector for a ThemesFragment. Other types fail the cast with
 * ClassCastException.
 */
public final class ThemesInjectorFactory implements MembersInjector.Factory {
  public final AppComponent appComponent;
  public final MainActivityComponent component;

  public ThemesInjectorFactory(AppComponent appComponent, MainActivityComponent component) {
    this.appComponent = appComponent;
    this.component = component;
  }

  @Override
  public MembersInjector create(Object factory) {
    ThemesFragment dummy = (ThemesFragment) factory;
    // fails fast on null
    dummy.getClass();
    return new ThemesMembersInjector(appComponent, component);
  }
}
