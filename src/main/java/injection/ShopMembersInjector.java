/*
 * Builds a ThemePickerDialog's presenter from the cached repository, a fresh error presenter, the
 * config, analytics, and a retry holder from a provider that this injector owns.
 */
package injection;

import dagger.android.AndroidInjector;
import app.bootstrap.AnalyticsProvider;
import app.bootstrap.ConfigProvider;
import app.themes.ThemePickerDialog;
import app.themes.ThemePickerPresenter;
import com.calsara.keyboard.features.mainApp.themes.themes.ThemeRetryHolder;
import com.calsara.keyboard.features.mainApp.themes.themes.ThemesProvider;
import javax.inject.Provider;
import dagger.internal.SingleCheck;

public final class ShopMembersInjector implements AndroidInjector {
  public final AppComponent appComponent;
  public final MainActivityComponent component;
  public Provider<ThemeRetryHolder> themesPresenterProvider;

  public ShopMembersInjector(AppComponent appComponent, MainActivityComponent component) {
    this.appComponent = appComponent;
    this.component = component;
    // The SingleCheck cache lives inside this injector, and ShopInjectorFactory makes a new
    // injector for each dialog. Caching here therefore lasts only for that one injector.
    this.themesPresenterProvider = SingleCheck.provider(ThemesProvider.ProviderHolder.INSTANCE);
  }

  @Override
  public void inject(Object instance) {
    ThemePickerDialog dialogFragment = (ThemePickerDialog) instance;
    // Each argument is resolved at inject time. createRouter builds a new ErrorPresenter, so every
    // dialog gets its own.
    dialogFragment.presenter = new ThemePickerPresenter(appComponent.repositoryProvider.get(),
        MainActivityComponent.createRouter(component),
        ConfigProvider.getConfig(), AnalyticsProvider.getAnalytics(),
        themesPresenterProvider.get());
  }
}
