package app.gifs;

import app.emoji2.GenericScreenPresenter;
import app.keyboard.ui2.KeyboardEditor;
import app.keyboard.ui2.LifecycleObserverRegistry;
import app.keyboard.ui2.Navigator;
import app.scope.ScopeProvider;
import app.sdk.SdkComponent;
import app.strategy.StrategyProvider;

import com.qualeren.sdk.Vibe;

import vibes.VibeItem;
import vibes.VibeViewTypeParams;

/**
 * Creates a [CompanionAd] from its providers; the presenter is passed on lazily.
 */
public final class MochaSdkFactory implements ok.c_2 {
  public final ml.a_2<KeyboardEditor> editorProvider;
  public final ml.a_2<LifecycleObserverRegistry> lifecycleRegistryProvider;
  public final ml.a_2<VideoAdWrapper> videoAdWrapperProvider;
  public final ml.a_2<GenericScreenPresenter<Vibe, VibeItem, VibeViewTypeParams>> presenterProvider;
  public final ml.a_2<Navigator> navigatorProvider;
  public final ml.a_2<StrategyProvider> strategyProvider;
  public final ml.a_2<qo.b0_2> bannersProvider;

  /**
   * The banner source is always ScopeProvider's shared instance; it is not taken as a constructor
   * argument.
   */
  public MochaSdkFactory(
      ml.a_2 editorProvider,
      ml.a_2 lifecycleRegistryProvider,
      ml.a_2 videoAdWrapperProvider,
      ml.a_2 presenterProvider,
      ml.a_2 navigatorProvider,
      SdkComponent.ServiceProvider strategyProvider) {
    ScopeProvider scopeProvider = ScopeProvider.Holder.INSTANCE;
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
    // new CompanionAd.
    KeyboardEditor editor = editorProvider.get();
    LifecycleObserverRegistry registry = lifecycleRegistryProvider.get();
    VideoAdWrapper videoAdWrapper = videoAdWrapperProvider.get();
    // The presenter provider is wrapped rather than called, so no presenter is fetched while the
    // ad is built; CompanionAd decides when.
    mk.a_2 lazy = ok.b_2.a(presenterProvider);
    Navigator navigator = navigatorProvider.get();
    StrategyProvider strategy = strategyProvider.get();
    qo.b0_2 banners = bannersProvider.get();

    return new CompanionAd(
        editor, registry, videoAdWrapper, lazy, navigator, strategy, banners);
  }
}
