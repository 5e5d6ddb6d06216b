/*
 * Registered for StickerPackFragment. Each get() returns a fresh EmojiInjectorFactory bound to
 * this activity component.
 */
package injection;

import javax.inject.Provider;

public final class EmojiProvider implements Provider<Object> {
  public final MainActivityComponent component;

  public EmojiProvider(MainActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new EmojiInjectorFactory(component.appComponent, component.self);
  }
}
