package bootstrap;

import app.keyboard.setup.AppComponent;
import app.strategy.StrategyProvider;

/**
 * Supplies the app component's sync status context ([StrategyProvider], its settings store) on each
 * call; the component must be set first.
 */
public final class StrategyProviderFactory implements dagger.internal.Factory<StrategyProvider> {
    @Override
    public final StrategyProvider get() {
        AppComponent appComponent = AppComponent.Holder.privateInstance;
        if (appComponent == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("privateInstance");
            throw null;
        }
        StrategyProvider strategyProvider = appComponent.getSettingsStore();
        dagger.internal.Preconditions.checkNotNullFromProvides(strategyProvider);
        return strategyProvider;
    }

    /** One shared factory. */
    public static final class InstanceHolder {
        public static final StrategyProviderFactory INSTANCE = new StrategyProviderFactory();
    }
}
