package injection;

import androidinject.MembersInjector;
import themes.ThemesFragment2;

public final class ThemesFragmentInjectorFactory implements MembersInjector.Factory {
  public final MainActivityComponent component;

  public ThemesFragmentInjectorFactory(AppComponent appComponent, MainActivityComponent component) {
    this.component = component;
  }

  @Override
  public MembersInjector create(Object factory) {
    ThemesFragment2 dummy = (ThemesFragment2) factory;
    // fails fast on null
    dummy.getClass();
    return new ContractMembersInjector(component);
  }
}
