/*
 * Gives a WallpapersFragment a presenter provider and an error presenter. The provider is built
 * once, in the constructor, from app-level and activity-level inputs.
 */
package injection;

import dagger.android.AndroidInjector;
import app.activation2.FrameworkFactory;
import app.ui.FullScreenErrorPresenter;
import app.wallpapers.WallpapersFragment;
import app.wallpapers.WallpapersPresenterFactory;
import com.calsara.keyboard.features.mainApp.themes.wallpapers.wallpapers.WallpapersContract;
import javax.inject.Provider;

public final class WallpapersMembersInjector implements AndroidInjector {
  public WallpapersPresenterFactory presenterFactory;

  public WallpapersMembersInjector(AppComponent appComponent, MainActivityComponent component) {
    // Combines the cached repository provider, a FrameworkFactory over the application factory and
    // the main handler provider, and the activity's impressions provider.
    this.presenterFactory = new WallpapersPresenterFactory(appComponent.repositoryProvider,
        new FrameworkFactory(appComponent.dataModule, appComponent.handlerProvider, 2),
        component.routerHolder);
  }

  @Override
  public void inject(Object instance) {
    WallpapersFragment fragment = (WallpapersFragment) instance;
    // The factory itself is assigned as the presenter provider, so no presenter is created during
    // injection. The double cast only changes the generic type.
    fragment.presenterProvider = (Provider<WallpapersContract.Presenter>) (Provider) (presenterFactory);
    fragment.fullScreenErrorPresenter = new FullScreenErrorPresenter(7);
  }
}
