/*
 * For a ThemePickerDialog, returns a new ShopMembersInjector holding the app and activity
 * components. A wrong type fails at the cast, and a null fails at getClass, before anything is
 * built.
 */
package injection;

import dagger.android.AndroidInjector;
import app.themes.ThemePickerDialog;

public final class ShopInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;
  public final MainActivityComponent component;

  public ShopInjectorFactory(AppComponent appComponent, MainActivityComponent component) {
    this.appComponent = appComponent;
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object factory) {
    ThemePickerDialog dummy = (ThemePickerDialog) factory;
    // fails fast on null
    dummy.getClass();
    return new ShopMembersInjector(appComponent, component);
  }
}
