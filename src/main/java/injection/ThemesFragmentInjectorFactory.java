/*
 * For a ThemesFragment2, returns a new ContractMembersInjector over the activity component. A
 * wrong type fails at the cast, before any injector exists.
 */
package injection;

import dagger.android.AndroidInjector;
import themes.ThemesFragment2;

public final class ThemesFragmentInjectorFactory implements AndroidInjector.Factory {
  public final MainActivityComponent component;

  public ThemesFragmentInjectorFactory(AppComponent appComponent, MainActivityComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object factory) {
    ThemesFragment2 dummy = (ThemesFragment2) factory;
    // fails fast on null
    dummy.getClass();
    return new ContractMembersInjector(component);
  }
}
