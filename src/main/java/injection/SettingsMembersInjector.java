/*
 * Gives a WallpaperSetDialog its presenter, built on each injection from three inputs: the
 * application, the repository-provider value, and a fresh ErrorPresenter made by the activity
 * component.
 */
package injection;

import dagger.android.AndroidInjector;
import app.click.WallpaperSetDialog;
import app.click.WallpaperSetPresenterImpl;

public final class SettingsMembersInjector implements AndroidInjector {
  public final AppComponent appComponent;

  public final MainActivityComponent component;

  public SettingsMembersInjector(AppComponent appComponent, MainActivityComponent component) {
    this.appComponent = appComponent;
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    WallpaperSetDialog fragment = (WallpaperSetDialog) instance;
    // repositoryProvider is wrapped in SingleCheck, so every dialog receives the same cached
    // object, while the error presenter is new each time.
    fragment.presenter = new WallpaperSetPresenterImpl(appComponent.application,
        appComponent.repositoryProvider.get(), MainActivityComponent.createRouter(component));
  }
}
