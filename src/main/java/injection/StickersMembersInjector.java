/*
 * Fills a StickerPacksFragment with an error presenter, analytics, the host activity as its
 * toolbar, and a new view-model factory on each injection.
 */
package injection;

import dagger.android.AndroidInjector;
import app.bootstrap.AnalyticsProvider;
import app.stickers2.StickerPacksFragment;
import app.stickers2.StickerPacksViewModel;
import app.ui.FullScreenErrorPresenter;

public final class StickersMembersInjector implements AndroidInjector {
  public final AppComponent appComponent;
  public final MainActivityComponent component;

  public StickersMembersInjector(AppComponent appComponent, MainActivityComponent component) {
    this.appComponent = appComponent;
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    StickerPacksFragment fragment = (StickerPacksFragment) instance;
        fragment.fullScreenErrorPresenter = new FullScreenErrorPresenter(7);
    fragment.analytics = AnalyticsProvider.getAnalytics();
    fragment.mainAppToolbar = component.activity;
        // The factory gets the application and the SingleCheck-cached sticker-events value from
        // the app component. Every sticker-packs fragment therefore receives that same events
        // object.
        fragment.viewModelFactory = new StickerPacksViewModel.StickerPacksViewModelFactory(
        appComponent.application, appComponent.analyticsProvider.get());
  }
}
