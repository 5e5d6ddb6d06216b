/*
 * Wires a WallpaperFragment. The presenter factory is built once, when this injector is created,
 * and inject only assigns it along with the host activity and an error presenter.
 */
package injection;

import dagger.android.AndroidInjector;
import app.ui.FullScreenErrorPresenter;
import app.wallpaper.view.WallpaperFragment;
import app.wallpaper.view.WallpaperPresenter_Factory;
import com.calsara.keyboard.features.mainApp.themes.wallpapers.wallpaper.WallpaperContract;
import javax.inject.Provider;

public final class WallpaperMembersInjector implements AndroidInjector {
  public final MainActivityComponent activityScope;

  public WallpaperPresenter_Factory wallpaperPresenter;

  public WallpaperMembersInjector(AppComponent appComponent, MainActivityComponent activity) {
    this.activityScope = activity;
        // The factory takes the application factory, the account and repository providers, and the
        // activity's impressions provider. It receives providers rather than values, so nothing is
        // fetched until it is asked for a presenter.
        this.wallpaperPresenter = new WallpaperPresenter_Factory(
        appComponent.dataModule,
        appComponent.accountProvider, activity.routerHolder,
        appComponent.repositoryProvider);
  }

  @Override
  public void inject(Object instance) {
    WallpaperFragment fragment = (WallpaperFragment) instance;
        fragment.mainAppToolbar = activityScope.activity;
  // The fragment receives the factory itself as its presenter provider. The double cast only
  // changes the generic type.
  fragment.presenterProvider = (Provider<WallpaperContract.Presenter>) (Provider) (wallpaperPresenter);
        fragment.fullScreenErrorPresenter = new FullScreenErrorPresenter(7);
  }
}
