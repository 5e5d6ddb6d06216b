/*
 * Fills a StickerPackFragment's fields. It sets the host activity as the toolbar, sets the shared
 * analytics, and builds a new view-model factory on each injection, so no two fragments share a
 * factory.
 */
package injection;

import dagger.android.AndroidInjector;
import app.bootstrap.AnalyticsProvider;
import stickerpack.StickerPackFragment;
import stickerpack.StickerPackViewModel;

public final class EmojiMembersInjector implements AndroidInjector {
  public final MainActivityComponent component;

  public EmojiMembersInjector(MainActivityComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    StickerPackFragment fragment = (StickerPackFragment) instance;

        fragment.mainAppToolbar = component.activity;
        fragment.analytics = AnalyticsProvider.getAnalytics();
        fragment.viewModelFactory = new StickerPackViewModel.ViewModelFactory();
  }
}
