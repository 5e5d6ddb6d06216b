/*
 * Injects a ThemesFragment with a presenter, a dispatching injector of its own, and analytics, all
 * resolved when inject runs.
 */
package injection;

import dagger.android.AndroidInjector;
import app.bootstrap.AnalyticsProvider;
import app.bootstrap.ConfigProvider;
import app.bootstrap.MessagingProvider;
import com.calsara.keyboard.features.mainApp.themes.themes.ThemeRetryHolder;
import com.calsara.keyboard.features.mainApp.themes.themes.ThemesProvider;
import com.calsara.keyboard.features.mainApp.themes.themes.ThemesFragment;
import com.calsara.keyboard.features.mainApp.themes.themes.ThemesPresenter2;
import javax.inject.Provider;
import dagger.internal.SingleCheck;

public final class ThemesMembersInjector implements AndroidInjector {
  public final AppComponent appComponent;
  public final MainActivityComponent component;
  public Provider<ThemeRetryHolder> themesPresenterProvider;

  public ThemesMembersInjector(AppComponent appComponent, MainActivityComponent component) {
    this.appComponent = appComponent;
    this.component = component;
    // ThemesInjectorFactory makes a new injector for each fragment, so this SingleCheck cache
    // lasts only for the injector that owns it.
    this.themesPresenterProvider = SingleCheck.provider(ThemesProvider.ProviderHolder.INSTANCE);
  }

  @Override
  public void inject(Object instance) {
    ThemesFragment fragment = (ThemesFragment) instance;

        // The presenter combines the config, the cached repository, analytics, the retry holder, a
        // fresh ErrorPresenter, and the messaging strategy.
        fragment.presenter = new ThemesPresenter2(ConfigProvider.getConfig(),
        appComponent.repositoryProvider.get(), AnalyticsProvider.getAnalytics(),
        themesPresenterProvider.get(), MainActivityComponent.createRouter(component),
        MessagingProvider.getMessaging());
    // A new dispatching injector over the same ten class keys as the activity's. Anything injected
    // through it resolves to the providers of this same activity component.
    fragment.dispatchingAndroidInjector = component.fragmentInjectorMap();
    fragment.analytics = AnalyticsProvider.getAnalytics();

  }
}
