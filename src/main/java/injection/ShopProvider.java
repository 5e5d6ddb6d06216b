/*
 * Registered for StickerPacksFragment in the activity component. Each get() returns a new
 * StickersInjectorFactory over both components.
 */
package injection;

import javax.inject.Provider;

public final class ShopProvider implements Provider<Object> {
  public final MainActivityComponent component;

  public ShopProvider(MainActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new StickersInjectorFactory(component.appComponent, component.self);
  }
}
