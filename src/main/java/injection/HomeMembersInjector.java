/*
 * Wires a HomeFragment with what its screen needs: a presenter provider shared through the
 * activity component, and a navigator built from a fresh tab map plus the app link opener. It also
 * sets the adapter factories, an error presenter, the config defaults, the host activity as the
 * toolbar, and analytics. The navigator is assigned only after both the tab map and the link
 * opener have been obtained. A failure in either step stops injection before any field is set.
 */
package injection;

import dagger.android.AndroidInjector;
import app.bootstrap.AnalyticsProvider;
import app.content.ContentTab;
import app.content.TabEntry;
import app.feed.NewsAdapter;
import app.feed.PlaceholderAdapter;
import app.feed.ShopAdapter;
import app.ui.FullScreenErrorPresenter;
import app.util.LinkOpener;
import dagger.internal.Preconditions;
import com.calsara.keyboard.features.mainApp.home.HomeContract;
import home.HomeFragment;
import home.HomeNavigator;
import home.HomeScreenConfigDefaults;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import java.util.Map;
import navigation.TabRouter;

public final class HomeMembersInjector implements AndroidInjector {
  public final MainActivityComponent component;

  public HomeMembersInjector(MainActivityComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    HomeFragment fragment = (HomeFragment) instance;
    // The activity's presenterHolder itself becomes the provider, so every HomeFragment of one
    // activity holds the same provider object. The double cast only changes the generic type.
    fragment.presenterProvider = (Provider<HomeContract.Presenter>) (Provider) (component.presenterHolder);
    // Builds a new tab map on each injection, with new navigators over the activity's support
    // FragmentManager. It is a separate object from the maps the activity itself holds.
    Map<ContentTab, TabEntry> tabs = component.createTabMap();
    TabRouter tabRouter = new TabRouter(tabs);
    app.keyboard.setup.AppComponent platformServices = app.keyboard.setup.AppComponent.Holder.privateInstance;
    // The app component must be initialised before any HomeFragment is injected. Otherwise this
    // throws an uninitialized-property exception.
    if (platformServices == null) {
      Intrinsics.throwUninitializedPropertyAccessException("privateInstance");
      throw null;
    }
    LinkOpener linkOpener = platformServices.getDispatcher();
    // checkNotNull throws a NullPointerException if the dispatcher returns null, before any
    // navigator or field is set.
    Preconditions.checkNotNull(linkOpener);
        fragment.navigator = new HomeNavigator(tabRouter, linkOpener);
        fragment.fullScreenErrorPresenter = new FullScreenErrorPresenter(7);
        fragment.bannersAdapterFactory = PlaceholderAdapter.Companion;
        fragment.shopAdapterFactory = ShopAdapter.Companion;
        fragment.newsAdapterFactory = NewsAdapter.Companion;
        fragment.homeScreenConfig = new HomeScreenConfigDefaults();
        fragment.mainAppToolbar = component.activity;
        fragment.analytics = AnalyticsProvider.getAnalytics();
  }
}
