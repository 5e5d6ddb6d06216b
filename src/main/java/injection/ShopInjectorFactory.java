package injection;

import androidinject.MembersInjector;
import app.themes.ThemePickerDialog;

/**
 * Creates a ShopMembersInjector for a ThemePickerDialog. Other types fail the cast with
 * ClassCastException.
 */
public final class ShopInjectorFactory implements MembersInjector.Factory {
  public final AppComponent appComponent;
  public final MainActivityComponent component;

  public ShopInjectorFactory(AppComponent appComponent, MainActivityComponent component) {
    this.appComponent = appComponent;
    this.component = component;
  }

  @Override
  public MembersInjector create(Object factory) {
    ThemePickerDialog dummy = (ThemePickerDialog) factory;
    // fails fast on null
    dummy.getClass();
    return new ShopMembersInjector(appComponent, component);
  }
}
