/*
 * For a HomeFragment, returns a new HomeMembersInjector over the activity component. A wrong type
 * fails at the cast, before any injector is built.
 */
package injection;

import dagger.android.AndroidInjector;
import home.HomeFragment;

public final class HomeFragmentInjectorFactory implements AndroidInjector.Factory {
  public final MainActivityComponent component;

  public HomeFragmentInjectorFactory(AppComponent appComponent, MainActivityComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object factory) {
    HomeFragment dummy = (HomeFragment) factory;
    // fails fast on null
    dummy.getClass();
    return new HomeMembersInjector(component);
  }
}
