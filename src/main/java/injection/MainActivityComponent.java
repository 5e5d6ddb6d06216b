/*
 * Activity-scoped component for MainAppActivity. It owns one provider per injectable screen class,
 * plus the presenter, session and impression helpers that those screens share. Its inject method
 * gives the activity a router, a tab configuration and a dispatching injector. Anything injected
 * through that injector is looked up by exact class to a provider here; the provider makes a fresh
 * injector factory, which makes the members injector for that instance. Every provider reads
 * appComponent, activity and the holder fields, so the constructor sets all of these before any
 * injection can run.
 */
package injection;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.AndroidInjector;
import app.activation2.OnboardingPreferences;
import app.admob.ClickListenerSet;
import session.SessionController;
import app.bootstrap.AnalyticsProvider;
import app.bootstrap.ConfigProvider;
import app.bootstrap.DateTimeProvider;
import app.click.WallpaperSetDialog;
import rx.functions.ComponentProvider;
import app.config.Configuration2;
import app.content.ContentTab;
import app.content.TabEntry;
import app.home.HomeInteractorFactory;
import app.navbar.NavbarTab;
import app.search.ErrorPresenter;
import app.search.SearchStore;
import app.search.SearchImpressionsProvider;
import app.stickers.StickerPackNavigator;
import app.stickers2.StickerPacksFragment;
import app.theme.picker.ThemePickerProvider;
import app.themes.ThemePickerDialog;
import app.util.LinkOpener;
import app.util.ToastPresenter;
import app.wallpaper.view.WallpaperFragment;
import app.wallpapers.WallpapersFragment;
import dagger.internal.Preconditions;
import kotlin.collections.CollectionsKt;
import com.calsara.keyboard.features.mainApp.MainAppActivity;
import com.calsara.keyboard.features.mainApp.themes.themes.ThemesFragment;
import com.qualeren.sdk.internal.repository.keyboardthemes.KeyboardThemeUtils;
import datacollection.DataCollector;
import home.HomeFragment;
import home.HomePresenterProvider;
import home.HomeTabItem;
import home.ViewStateFactory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import navigation.TabRouter;
import stickerpack.StickerPackFragment;
import themes.ThemesFragment2;
import themes.ThemesNavigator;

import java.util.Collections;
import java.util.Map;

public final class MainActivityComponent implements AndroidInjector {
  public final AppComponent appComponent;

  public final MainAppActivity activity;

  /**
   * Each provider below is keyed to a screen class in fragmentInjectorMap. The class a provider
   * serves is set by that table, not by the provider's name.
   */
  public HomeFragmentProvider homeProvider;
  public ThemesFragmentProvider themesFragmentProvider;
  public WallpapersFragmentProvider wallpapersProvider;

    public WallpaperProvider wallpaperProvider;

  public StickersFragmentProvider stickersProvider;

  public ThemesProvider themesProviderField;

    public SettingsProvider shopProvider;

    public ShopProvider emojiProvider;

    public EmojiProvider settingsProvider;

  /**
   * One presenter source handed to every HomeFragment of this activity.
   */
  public HomePresenterProvider presenterHolder;
  /**
   * Built from the application instance and the main-thread handler provider. It is also the first
   * input of routerHolder.
   */
  public SessionController fragmentManagerHolder;

  /**
   * Shared by the home presenter provider and by the wallpaper and wallpapers injectors.
   */
  public SearchImpressionsProvider routerHolder;

  public final MainActivityComponent self;

  public MainActivityComponent(AppComponent appComponent, MainAppActivity activity) {
    this.self = this;
    this.appComponent = appComponent;
    this.activity = activity;
        this.homeProvider = new HomeFragmentProvider(this);
        this.themesFragmentProvider = new ThemesFragmentProvider(this);
        this.wallpapersProvider = new WallpapersFragmentProvider(this);
        this.wallpaperProvider = new WallpaperProvider(this);
        this.stickersProvider = new StickersFragmentProvider(this);
        this.themesProviderField = new ThemesProvider(this);
        this.shopProvider = new SettingsProvider(this);
        this.emojiProvider = new ShopProvider(this);
        this.settingsProvider = new EmojiProvider(this);
        // Must exist before routerHolder is built, because the impressions provider takes it as
        // its first argument.
        this.fragmentManagerHolder = SessionController.create(appComponent.dataModule,
        appComponent.handlerProvider);
        SearchImpressionsProvider searchImpressionsProvider =  new SearchImpressionsProvider(fragmentManagerHolder, ComponentProvider.create(appComponent.dataModule));
        this.routerHolder = searchImpressionsProvider;
        // Combines the impressions provider, a theme picker provider, the app-wide repository and
        // account providers, and a home interactor factory. The interactor factory is itself built
        // over the news client provider and the config holder.
        this.presenterHolder = new HomePresenterProvider(searchImpressionsProvider, new ThemePickerProvider(appComponent.dataModule, DateTimeProvider.Holder.INSTANCE, 1), appComponent.repositoryProvider,appComponent.accountProvider,
        new HomeInteractorFactory(new ComponentProvider(appComponent.keyboardThemesRepository, 0), ConfigProvider.Holder.INSTANCE, ViewStateFactory.InstanceHolder.INSTANCE, 0));
  }

  /**
   * Reads the activity's support FragmentManager on every call. checkNotNullParameter throws if
   * activity is null, and checkNotNullExpressionValue throws if the manager comes back null.
   */
  public FragmentManager fragmentManager() {
    FragmentActivity hostActivity = activity;
    Intrinsics.checkNotNullParameter(hostActivity, "activity");
    FragmentManager v = hostActivity.getSupportFragmentManager();
    Intrinsics.checkNotNullExpressionValue(v, "activity.supportFragmentManager");
    return v;
  }

    /**
     * Builds the tab map. Home, Themes and Stickers each get a new navigator over the support
     * FragmentManager, and Shop gets a NavbarTab over the app link opener. Every call makes new
     * entries. If the app component's instance is unset, the method throws after the first three
     * puts, and the partly built map is dropped.
     */
    public Map<ContentTab, TabEntry> createTabMap() {
    Map<ContentTab, TabEntry> map = KeyboardThemeUtils.mapWithCapacity(4);
    map.put(ContentTab.Home, new HomeTabItem(fragmentManager()));
    map.put(ContentTab.Themes, new ThemesNavigator(fragmentManager()));
    map.put(ContentTab.Stickers, new StickerPackNavigator(fragmentManager()));
    app.keyboard.setup.AppComponent platformServices = app.keyboard.setup.AppComponent.Holder.privateInstance;
    // The app component must be initialised before the tab map is built. Both the activity's inject
    // and every HomeFragment injection reach this point.
    if (platformServices == null) {
      Intrinsics.throwUninitializedPropertyAccessException("privateInstance");
      throw null;
    }
    LinkOpener linkOpener = platformServices.getDispatcher();
    Preconditions.checkNotNull(linkOpener);
    map.put(ContentTab.Shop, new NavbarTab(linkOpener));
    // After four puts the map is not empty, so the caller gets a read-only view and cannot add or
    // remove tabs.
    return map.isEmpty() ? Collections.<ContentTab, TabEntry>emptyMap() : Collections.unmodifiableMap(map);
  }

  /**
   * Static helper used by several members injectors. Each call builds a new ErrorPresenter from a
   * toast presenter (the application plus the cached main handler) and a SearchStore over the
   * application, so no two callers share one.
   */
  public static ErrorPresenter createRouter(MainActivityComponent component) {

    return new ErrorPresenter(
          new ToastPresenter(component.appComponent.application,
        component.appComponent.handlerProvider.get()), new SearchStore(component.appComponent.application));
  }

  /**
   * Builds the class-keyed table the dispatching injector uses. Given an instance, it looks up the
   * provider by the instance's class, gets a factory from it, creates an injector, and injects.
   * Ten classes are registered, and an instance of any other class cannot be injected through it.
   * Every call builds a new injector, so the activity and each ThemesFragment hold separate ones.
   */
  public DispatchingAndroidInjector<Object> fragmentInjectorMap() {
    Map<Class<?>, Provider<Object>> map = KeyboardThemeUtils.mapWithCapacity(10);
    // The activity itself maps to the app-level provider, whose factory creates a whole new
    // MainActivityComponent for the activity it is given.
    map.put(MainAppActivity.class, (Provider) appComponent.mainActivityProvider);
    map.put(HomeFragment.class, (Provider) homeProvider);
    map.put(ThemesFragment2.class, (Provider) themesFragmentProvider);
    map.put(WallpapersFragment.class, (Provider) wallpapersProvider);
    map.put(WallpaperFragment.class, (Provider) wallpaperProvider);
    map.put(WallpaperSetDialog.class, (Provider) stickersProvider);
    map.put(ThemesFragment.class, (Provider) themesProviderField);
    map.put(ThemePickerDialog.class, (Provider) shopProvider);
    map.put(StickerPacksFragment.class, (Provider) emojiProvider);
    map.put(StickerPackFragment.class, (Provider) settingsProvider);
    Map injectorFactories = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
    // The second, string-keyed map is empty, so lookups go only by class.
    return DispatchingAndroidInjector_Factory.newInstance(injectorFactories, Collections.emptyMap());
  }

  @Override
  public void inject(Object instance) {
    MainAppActivity activity = (MainAppActivity) instance;
        // The router and the screens field each get their own tab map from separate createTabMap
        // calls, so their navigator objects are distinct.
        activity.navigator = new TabRouter(createTabMap());
        // This list names three tabs, Home, Stickers and Themes. The tab maps built above also
        // hold a Shop entry.
        activity.configuration = new Configuration2(CollectionsKt.listOf(new ContentTab[]{ContentTab.Home,
        ContentTab.Stickers, ContentTab.Themes}));
    // Each activity gets its own dispatching injector, whose factories are bound to this
    // component.
    activity.androidInjector = fragmentInjectorMap();

        activity.screens = createTabMap();
        activity.notifications = AnalyticsProvider.getAnalytics();

        ClickListenerSet clickListenerSet = appComponent.threadProvider.get();
        // Onboarding preferences are reached through the application object held by the app
        // component.
        activity.collectData = new DataCollector(new OnboardingPreferences(appComponent.application));
  }
}
