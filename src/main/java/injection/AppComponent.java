/*
 * Holds the application-wide bindings and builds all of them once, in its constructor: the
 * application object, a group of lazily cached providers, and the provider that starts
 * per-activity injection. Activity components and members injectors read these public fields
 * directly. A provider's value is created on its first get() and reused afterwards.
 */
package injection;

import android.os.Handler;

import com.calsara.keyboard.CalsaraApplication;
import com.calsara.keyboard.features.mainApp.core.repository.NewsApiClientFactory;

import app.admob.ClickListenerSet;
import app.admob.ObjectSupplier;
import app.bootstrap.ClientProvider;
import app.bootstrap.MainHandlerProvider;
import app.bootstrap.SessionProvider;
import app.bootstrap.VibeProvider;
import app.config.NewsApiClientProvider;
import app.network.NetworkMonitor;
import app.util.ComponentProvider;
import kotlinx.coroutines.CoroutineDispatcher;
import javax.inject.Provider;
import dagger.internal.InstanceFactory;
import dagger.internal.SingleCheck;
import app.stickers.events.StickerEvents;
import stickerevents.StickerEventsProvider;

public final class AppComponent {
  public final CalsaraApplication application;

  public Provider<ClickListenerSet> threadProvider;

    public Provider<CoroutineDispatcher> themesProvider;

  public Provider<Handler> handlerProvider;

  /**
   * The same object as this. MainActivityProvider hands it to each new activity injector factory.
   */
  public final AppComponent self;

  public InstanceFactory dataModule;

  public MainActivityProvider mainActivityProvider;

    public Provider<ComponentProvider> repositoryProvider;

    public Provider<NetworkMonitor> accountProvider;

  public NewsApiClientProvider keyboardThemesRepository;

    public Provider<StickerEvents> analyticsProvider;

  public AppComponent(CalsaraApplication application) {
    this.self = this;
        this.application = application;
        // Assigned before the other fields, but it only stores this component. Its get() reads
        // self later, after the constructor has finished.
        this.mainActivityProvider = new MainActivityProvider(this);
        // SingleCheck keeps the first value each holder supplies, so every later get() returns
        // that same instance.
        this.themesProvider = SingleCheck.provider(VibeProvider.Holder.INSTANCE);
        this.threadProvider = SingleCheck.provider(ObjectSupplier.Holder.instance);
        // Wraps the application so that every get() returns that same object. The cast narrows the
        // general factory type that create returns.
        this.dataModule = (InstanceFactory) InstanceFactory.create(application);
        this.handlerProvider = SingleCheck.provider(MainHandlerProvider.Holder.INSTANCE);
        this.repositoryProvider = SingleCheck.provider(ClientProvider.Holder.INSTANCE);
        this.accountProvider = SingleCheck.provider(SessionProvider.Holder.INSTANCE);
        // Unlike the fields around it, this one is not wrapped in SingleCheck here.
        this.keyboardThemesRepository = new NewsApiClientProvider(new NewsApiClientFactory());
        this.analyticsProvider = SingleCheck.provider(StickerEventsProvider.Holder.INSTANCE);
  }
}
