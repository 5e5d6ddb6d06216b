/*
 * Assembles a GifsScreenPresenter from seventeen injected providers. The constructor only stores
 * them; get() resolves sixteen of them in declaration order and passes the results positionally,
 * while the vibes presenter provider is handed over unresolved. Each field's type, not its name,
 * tells what it supplies; for example storeProvider supplies a KeyboardEditor, so any rewiring
 * must follow types and positions.
 */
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
import app.keyboard.ui2.Toolbar2;
import app.network.NetworkMonitor;
import app.search.ErrorPresenter;
import app.util.ComponentProvider;

import vibes.VibeSender;
import vibes.VibeItem;
import vibes.VibeViewTypeParams;

/**
 * Creates a [GifsScreenPresenter] from its providers; the vibes presenter provider is passed on as is.
 */
public final class SdkComponentProvider implements dagger.internal.Factory {
  /**
   * Supplies the CoroutineDispatcher that becomes the presenter's first constructor argument.
   */
  public final javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> configProvider;
  public final javax.inject.Provider<Context> contextProvider;
  /**
   * Yields a Toolbar2, held as the local store in get() and passed third.
   */
  public final javax.inject.Provider<Toolbar2> eventsProvider;
  /**
   * Yields the KeyboardEditor, passed fourth.
   */
  public final javax.inject.Provider<KeyboardEditor> storeProvider;
  /**
   * Yields the LifecycleObserverRegistry, passed fifth as the local settings.
   */
  public final javax.inject.Provider<LifecycleObserverRegistry> settingsProvider;
  public final javax.inject.Provider<ComponentProvider> preferencesProvider;
  /**
   * Yields the Navigator passed seventh.
   */
  public final javax.inject.Provider<Navigator> timeProvider;
  /**
   * Yields the ErrorPresenter passed eighth; SearchImpressionsProvider with class id 0 can build
   * one.
   */
  public final javax.inject.Provider<ErrorPresenter> clockProvider;
  /**
   * Yields the KeyboardViews passed ninth.
   */
  public final javax.inject.Provider<KeyboardViews> sessionProvider;
  /**
   * Yields the GifsButton passed tenth, held locally as companionAd.
   */
  public final javax.inject.Provider<GifsButton> factoryProvider;
  public final javax.inject.Provider<KeyboardDrawables> configFactoryProvider;
  /**
   * Yields the LoopingMediaView passed twelfth; SdkObjectProvider with class id 0 builds one from
   * a Context.
   */
  public final javax.inject.Provider<LoopingMediaView> clientProvider;
  public final javax.inject.Provider<VibeSender> loggerProvider;
  /**
   * Never called in this class; the Provider object itself is the fourteenth argument.
   */
  public final javax.inject.Provider<BaseVibesPresenter<VibeItem, VibeViewTypeParams>> interceptorsProvider;
  /**
   * Yields the NetworkMonitor passed fifteenth.
   */
  public final javax.inject.Provider<NetworkMonitor> sessionsProvider;
  /**
   * Yields the AnalyticsBackend passed sixteenth; AnalyticsProvider can supply one from
   * AppComponent.
   */
  public final javax.inject.Provider<AnalyticsBackend> cacheProvider;
  /**
   * Its get() returns a Function0 rather than a SubscriptionSet, so the presenter, not this
   * factory, decides when a set is produced.
   */
  public final javax.inject.Provider<kotlin.jvm.functions.Function0<SubscriptionSet>> eventsSinkProvider;

  /**
   * Parameters arrive in the same order they are later passed to the GifsScreenPresenter constructor in get().
   */
  public SdkComponentProvider(
      javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> configProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<Toolbar2> eventsProvider,
      javax.inject.Provider<KeyboardEditor> storeProvider,
      javax.inject.Provider<LifecycleObserverRegistry> settingsProvider,
      javax.inject.Provider<ComponentProvider> preferencesProvider,
      javax.inject.Provider<Navigator> timeProvider,
      javax.inject.Provider<ErrorPresenter> clockProvider,
      javax.inject.Provider<KeyboardViews> sessionProvider,
      javax.inject.Provider<GifsButton> factoryProvider,
      javax.inject.Provider<KeyboardDrawables> configFactoryProvider,
      javax.inject.Provider<LoopingMediaView> clientProvider,
      javax.inject.Provider<VibeSender> loggerProvider,
      javax.inject.Provider<BaseVibesPresenter<VibeItem, VibeViewTypeParams>> interceptorsProvider,
      javax.inject.Provider<NetworkMonitor> sessionsProvider,
      javax.inject.Provider<AnalyticsBackend> cacheProvider,
      javax.inject.Provider<kotlin.jvm.functions.Function0<SubscriptionSet>> eventsSinkProvider) {
    // Only references are stored; no provider is called during construction, so any failure from a
    // provider shows up on get() instead.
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
    // presenter gets fresh lookups.
    kotlinx.coroutines.CoroutineDispatcher dispatcher = configProvider.get();
    Context context = contextProvider.get();
    Toolbar2 store = eventsProvider.get();
    KeyboardEditor editor = storeProvider.get();
    LifecycleObserverRegistry settings = settingsProvider.get();
    ComponentProvider componentProvider = preferencesProvider.get();
    Navigator navigator = timeProvider.get();
    ErrorPresenter errorPresenter = clockProvider.get();
    KeyboardViews views = sessionProvider.get();
    GifsButton companionAd = factoryProvider.get();
    KeyboardDrawables drawables = configFactoryProvider.get();
    LoopingMediaView videoAdWrapper = clientProvider.get();
    VibeSender adContainer = loggerProvider.get();
    // The vibes presenter provider is passed on unresolved; the presenter controls when, or whether, a
    // presenter is fetched.
    javax.inject.Provider<BaseVibesPresenter<VibeItem, VibeViewTypeParams>> interceptors = this.interceptorsProvider;
    // Resolution resumes after the unresolved vibes provider: monitor, analytics and the
    // subscription function are fetched for every presenter.
    NetworkMonitor monitor = sessionsProvider.get();
    AnalyticsBackend analytics = cacheProvider.get();
    kotlin.jvm.functions.Function0<SubscriptionSet> subscriptions = eventsSinkProvider.get();

    // Each call builds a new presenter; the argument order must match its constructor.
    return new GifsScreenPresenter(
        dispatcher, context, store, editor, settings, componentProvider, navigator, errorPresenter,
        views, companionAd, drawables, videoAdWrapper, adContainer, interceptors, monitor, analytics,
        subscriptions);
  }
}
