/*
 * Builds the keyboard's ad-loading graph from a config holder, a context and an analytics backend.
 * The context and analytics objects are wrapped as instance factories and fed to an SDK-provider
 * factory and a tracker factory. The config holder is exposed through SwitchingProvider case 0,
 * and a shared list supplier completes the inputs of the AdLoader factory.
 */
package app.keyboard.di2;

import android.content.Context;

import analytics.AnalyticsBackend;
import app.admob.ListSupplier;
import app.ads.SdkProviderFactory;
import app.ads.AdLoader;
import app.ads.ServiceFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import app.admob.ClickListenerSet;
import values.ValueHolder;

public final class KeyboardComponent implements KeyboardGraph {
    public final ClickListenerSet keyboardServices;
    public final AnalyticsBackend analyticsModule;
    public SdkProviderFactory adContextFactory;
    public Provider<AdLoader> adLoaderProvider;

    public KeyboardComponent(ValueHolder configHolder, Context context, AnalyticsBackend analyticsModule, ClickListenerSet keyboardServices) {
        this.keyboardServices = keyboardServices;
        this.analyticsModule = analyticsModule;
        InstanceFactory contextFactory = (InstanceFactory) InstanceFactory.create(context);
        adContextFactory = new SdkProviderFactory(contextFactory, 0);
        InstanceFactory analyticsFactory = (InstanceFactory) InstanceFactory.create(analyticsModule);
        analytics2.ServiceFactory trackerFactory = new analytics2.ServiceFactory(analyticsFactory, 0);
        SwitchingProvider configProvider = new SwitchingProvider(configHolder, 0);
        ListSupplier listSupplier = ListSupplier.Holder.instance;
        // DoubleCheck memoizes the ServiceFactory, so the first get builds the AdLoader and every
        // later get returns that same instance.
        adLoaderProvider = DoubleCheck.provider(new ServiceFactory(adContextFactory, listSupplier, trackerFactory, configProvider, 0));
    }
}
