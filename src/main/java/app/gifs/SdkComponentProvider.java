package app.gifs;

import android.content.Context;

import analytics.AnalyticsBackend;

import app.browser.screen.SubscriptionSet;
import app.emoji2.BaseVibesPresenter;
import app.keyboard.ui.KeyboardDrawables;
import app.keyboard.ui2.KeyboardEditor;
import app.keyboard.ui2.KeyboardViews;
import app.keyboard.ui2.LifecycleObserverRegistry;
import app.keyboard.ui2.Navigator;
import app.keyboard.ui2.TextStore;
import app.network.NetworkMonitor;
import app.search.ErrorPresenter;
import app.util.ComponentProvider;

import vibes.AdContainerView;
import vibes.VibeItem;
import vibes.VibeViewTypeParams;

/**
 * Creates an [Editor] from its providers; the vibes presenter provider is passed on as is.
 */
public final class SdkComponentProvider implements ok.c_2 {
  /**
   * Each field's type, not its name, tells what it supplies: timeProvider gives a Navigator,
   * clockProvider an ErrorPresenter, cacheProvider the AnalyticsBackend.
   */
  public final ml.a_2<qo.x_2> configProvider;
  public final ml.a_2<Context> contextProvider;
  public final ml.a_2<TextStore> eventsProvider;
  public final ml.a_2<KeyboardEditor> storeProvider;
  public final ml.a_2<LifecycleObserverRegistry> settingsProvider;
  public final ml.a_2<ComponentProvider> preferencesProvider;
  public final ml.a_2<Navigator> timeProvider;
  public final ml.a_2<ErrorPresenter> clockProvider;
  public final ml.a_2<KeyboardViews> sessionProvider;
  public final ml.a_2<CompanionAd> factoryProvider;
  public final ml.a_2<KeyboardDrawables> configFactoryProvider;
  public final ml.a_2<VideoAdWrapper> clientProvider;
  public final ml.a_2<AdContainerView> loggerProvider;
  public final ml.a_2<BaseVibesPresenter<VibeItem, VibeViewTypeParams>> interceptorsProvider;
  public final ml.a_2<NetworkMonitor> sessionsProvider;
  public final ml.a_2<AnalyticsBackend> cacheProvider;
  public final ml.a_2<zl.a_2<SubscriptionSet>> eventsSinkProvider;

  /**
   * Parameters arrive in the same order they are later passed to the Editor constructor in get().
   */
  public SdkComponentProvider(
      ml.a_2<qo.x_2> configProvider,
      ml.a_2<Context> contextProvider,
      ml.a_2<TextStore> eventsProvider,
      ml.a_2<KeyboardEditor> storeProvider,
      ml.a_2<LifecycleObserverRegistry> settingsProvider,
      ml.a_2<ComponentProvider> preferencesProvider,
      ml.a_2<Navigator> timeProvider,
      ml.a_2<ErrorPresenter> clockProvider,
      ml.a_2<KeyboardViews> sessionProvider,
      ml.a_2<CompanionAd> factoryProvider,
      ml.a_2<KeyboardDrawables> configFactoryProvider,
      ml.a_2<VideoAdWrapper> clientProvider,
      ml.a_2<AdContainerView> loggerProvider,
      ml.a_2<BaseVibesPresenter<VibeItem, VibeViewTypeParams>> interceptorsProvider,
      ml.a_2<NetworkMonitor> sessionsProvider,
      ml.a_2<AnalyticsBackend> cacheProvider,
      ml.a_2<zl.a_2<SubscriptionSet>> eventsSinkProvider) {
    this.configProvider = configProvider;
    this.contextProvider = contextProvider;
    this.eventsProvider = eventsProvider;
    this.storeProvider = storeProvider;
    this.settingsProvider = settingsProvider;
    this.preferencesProvider = preferencesProvider;
    this.timeProvider = timeProvider;
    this.clockProvider = clockProvider;
    this.sessionProvider = sessionProvider;
    this.factoryProvider = factoryProvider;
    this.configFactoryProvider = configFactoryProvider;
    this.clientProvider = clientProvider;
    this.loggerProvider = loggerProvider;
    this.interceptorsProvider = interceptorsProvider;
    this.sessionsProvider = sessionsProvider;
    this.cacheProvider = cacheProvider;
    this.eventsSinkProvider = eventsSinkProvider;
  }

  @Override
  public final Object get() {
    // Every provider except interceptorsProvider is resolved on each call, in this order, so each
    // Editor gets fresh lookups.
    qo.x_2 dispatcher = configProvider.get();
    Context context = contextProvider.get();
    TextStore store = eventsProvider.get();
    KeyboardEditor editor = storeProvider.get();
    LifecycleObserverRegistry settings = settingsProvider.get();
    ComponentProvider componentProvider = preferencesProvider.get();
    Navigator navigator = timeProvider.get();
    ErrorPresenter errorPresenter = clockProvider.get();
    KeyboardViews views = sessionProvider.get();
    CompanionAd companionAd = factoryProvider.get();
    KeyboardDrawables drawables = configFactoryProvider.get();
    VideoAdWrapper videoAdWrapper = clientProvider.get();
    AdContainerView adContainer = loggerProvider.get();
    // The vibes presenter provider is passed on unresolved; Editor controls when, or whether, a
    // presenter is fetched.
    ml.a_2<BaseVibesPresenter<VibeItem, VibeViewTypeParams>> interceptors = this.interceptorsProvider;
    NetworkMonitor monitor = sessionsProvider.get();
    AnalyticsBackend analytics = cacheProvider.get();
    // The result is itself a zl.a_2 around the subscription set; only the outer provider is
    // resolved here.
    zl.a_2<SubscriptionSet> subscriptions = eventsSinkProvider.get();

    // Each call builds a new Editor; the argument order must match its constructor.
    return new Editor(
        dispatcher, context, store, editor, settings, componentProvider, navigator, errorPresenter,
        views, companionAd, drawables, videoAdWrapper, adContainer, interceptors, monitor, analytics,
        subscriptions);
  }
}
