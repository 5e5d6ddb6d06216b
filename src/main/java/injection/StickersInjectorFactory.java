/*
 * For a StickerPacksFragment, returns a new StickersMembersInjector holding the app and activity
 * components. The fragment is only cast and null-checked here, and all wiring happens later when
 * inject is called.
 */
package injection;

import dagger.android.AndroidInjector;
import app.stickers2.StickerPacksFragment;

public final class StickersInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;
  public final MainActivityComponent component;

  public StickersInjectorFactory(AppComponent appComponent, MainActivityComponent component) {
    this.appComponent = appComponent;
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object factory) {
    StickerPacksFragment dummy = (StickerPacksFragment) factory;
    // fails fast on null
    dummy.getClass();
    return new StickersMembersInjector(appComponent, component);
  }
}
