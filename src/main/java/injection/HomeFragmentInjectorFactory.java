package injection;

import androidinject.MembersInjector;
import home.HomeFragment;

/**
 * Creates a HomeMembersInjector for a HomeFragment, scoped to the given activity component.
 */
public final class HomeFragmentInjectorFactory implements MembersInjector.Factory {
  public final MainActivityComponent component;

  public HomeFragmentInjectorFactory(AppComponent appComponent, MainActivityComponent component) {
    this.component = component;
  }

  @Override
  public MembersInjector create(Object factory) {
    HomeFragment dummy = (HomeFragment) factory;
    // fails fast on null
    dummy.getClass();
    return new HomeMembersInjector(component);
  }
}
