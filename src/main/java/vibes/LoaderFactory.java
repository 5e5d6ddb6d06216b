/*
 * Builds a new VibeSender on each get from four injected providers plus a main-scope factory. That
 * factory is the shared MainScopeFactory holder instance, taken by the constructor itself rather
 * than passed in.
 */
package vibes;

import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Factory;
import javax.inject.Provider;
import rx.functions.ComponentProvider;
import app.keyboard.di.KeyboardModule;
import scopes.MainScopeFactory;

public final class LoaderFactory implements Factory<VibeSender> {
    public final Provider<app.keyboard.ui2.KeyboardEditor> repositoryProvider;

    public final Provider<VibeIntentSender> analyticsProvider;

    public final Provider<ContextHolder> presenterProvider;

    public final Provider<analytics.AnalyticsTracker> cacheProvider;

    public final Provider<CoroutineScope> dispatcherProvider;

    /**
     * Field names don't match their contents: analyticsProvider yields a VibeIntentSender,
     * presenterProvider a ContextHolder, cacheProvider an AnalyticsTracker and dispatcherProvider
     * a CoroutineScope.
     */
    public LoaderFactory(Provider repositoryProvider, ComponentProvider analyticsProvider, ContextProviderFactory presenterProvider, KeyboardModule.KeyboardAnalyticsProvider cacheProvider) {
        MainScopeFactory dispatcherProvider = MainScopeFactory.InstanceHolder.INSTANCE;
        this.repositoryProvider = repositoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.presenterProvider = presenterProvider;
        this.cacheProvider = cacheProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public final VibeSender get() {
        // The order is editor, intent sender, context holder, tracker, then scope.
        return new VibeSender(repositoryProvider.get(), analyticsProvider.get(), presenterProvider.get(), cacheProvider.get(), dispatcherProvider.get());
    }
}
