/*
 * For a StickerPackFragment, returns a new EmojiMembersInjector bound to this activity component.
 * Passing any other type fails at the cast with a ClassCastException.
 */
package injection;

import dagger.android.AndroidInjector;
import stickerpack.StickerPackFragment;

public final class EmojiInjectorFactory implements AndroidInjector.Factory {
  public final MainActivityComponent component;

  public EmojiInjectorFactory(AppComponent appComponent, MainActivityComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object factory) {
    StickerPackFragment dummy = (StickerPackFragment) factory;
    // fails fast on null
    dummy.getClass();
    return new EmojiMembersInjector(component);
  }
}
