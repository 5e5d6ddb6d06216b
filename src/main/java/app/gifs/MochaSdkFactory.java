package app.gifs;

import app.emoji2.GenericScreenPresenter;
import app.keyboard.ui2.KeyboardEditor;
import app.keyboard.ui2.LifecycleObserverRegistry;
import app.keyboard.ui2.Navigator;
import scopes.MainScopeFactory;
import app.strategy.StrategyProvider;

import com.qualeren.sdk.Vibe;

import vibes.VibeItem;
import vibes.VibeViewTypeParams;

/**
 * Creates a [GifsButton] from its providers; the presenter is passed on lazily.
 */
public final class MochaSdkFactory implements dagger.internal.Factory {
  public final javax.inject.Provider<KeyboardEditor> editorProvider;
  public final javax.inject.Provider<LifecycleObserverRegistry> lifecycleRegistryProvider;
  public final javax.inject.Provider<LoopingMediaView> videoAdWrapperProvider;
  public final javax.inject.Provider<GenericScreenPresenter<Vibe, VibeItem, VibeViewTypeParams>> presenterProvider;
  public final javax.inject.Provider<Navigator> navigatorProvider;
  public final javax.inject.Provider<StrategyProvider> strategyProvider;
  public final javax.inject.Provider<kotlinx.coroutines.CoroutineScope> bannersProvider;

  /**
   * The banner source is always ScopeProvider's shared instance; it is not taken as a constructor
   * argument.
   */
  public MochaSdkFactory(
      javax.inject.Provider editorProvider,
      javax.inject.Provider lifecycleRegistryProvider,
      javax.inject.Provider videoAdWrapperProvider,
      javax.inject.Provider presenterProvider,
      javax.inject.Provider navigatorProvider,
      javax.inject.Provider strategyProvider) {
    MainScopeFactory scopeProvider = MainScopeFactory.InstanceHolder.INSTANCE;
    this.editorProvider = editorProvider;
    this.lifecycleRegistryProvider = lifecycleRegistryProvider;
    this.videoAdWrapperProvider = videoAdWrapperProvider;
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
    this.strategyProvider = strategyProvider;
    this.bannersProvider = scopeProvider;
  }

  @Override
  public final Object get() {
    // Every other dependency is fetched now, in constructor argument order, and each call builds a
    // new GifsButton.
    KeyboardEditor editor = editorProvider.get();
    LifecycleObserverRegistry registry = lifecycleRegistryProvider.get();
    LoopingMediaView videoAdWrapper = videoAdWrapperProvider.get();
    // The presenter provider is wrapped rather than called, so no presenter is fetched while the
    // button is built; GifsButton decides when.
    dagger.Lazy lazy = dagger.internal.DoubleCheck.lazy(presenterProvider);
    Navigator navigator = navigatorProvider.get();
    StrategyProvider strategy = strategyProvider.get();
    kotlinx.coroutines.CoroutineScope banners = bannersProvider.get();

    return new GifsButton(
        editor, registry, videoAdWrapper, lazy, navigator, strategy, banners);
  }
}
