/*
 * Builds three parallel presenter stacks, rooted in SdkComponentProvider, StickerContentFactory
 * and ResultsFactory, over one shared set of component-backed providers. Each stack's controller
 * receives a DelegateFactory that is still empty when the controller is built. Only afterwards
 * does that DelegateFactory get its delegate, a factory that itself takes the controller, so the
 * two can refer to each other. DoubleCheck wrappers defer building to their first get(), and the
 * nested providers read nothing from the components until get().
 */
package app.keyboard.di;

import android.content.Context;
import android.os.Handler;

import androidx.activity.ComponentActivity;

import app.activation2.FrameworkFactory;
import analytics.AnalyticsBackend;
import analytics.AnalyticsTracker;
import kotlin.Unit;
import app.browser.screen.SubscriptionSet;
import com.qualeren.keyboard.framework.vibes.internal.vibes.stickers.StickerContentFactory;
import com.qualeren.keyboard.framework.vibes.internal.vibes.stickers.StickerPanelFactory;
import com.qualeren.sdk.Vibe;
import rx.functions.ComponentProvider;
import app.emoji2.GenericScreenPresenter;
import app.emoji2.BaseVibesPresenter;
import app.keyboard.setup.AppComponent;
import kotlinx.coroutines.CoroutineDispatcher;
import dispatchers.MainDispatcherFactory;
import app.emoji.EmojiRepository;
import app.emoji.ListenerFactory;
import app.emoji.PresenterFactory;
import app.emoji.ResultsFactory;
import app.emoji.SearchFactory;
import app.emoji.ViewFactory;
import dagger.internal.DelegateFactory;
import dagger.internal.InstanceFactory;
import dagger.internal.DoubleCheck;
import kotlin.jvm.functions.Function0;
import app.gifs.MochaSdkFactory;
import app.gifs.SdkObjectProvider;
import app.gifs.SdkComponentProvider;
import home.HomeScreenFactory;
import app.themes2.ThemeStoreContract;
import javax.inject.Provider;
import app.keyboard.ui2.KeyboardComponent;
import app.keyboard.ui2.KeyboardEditor;
import app.keyboard.ui2.KeyboardViews;
import app.keyboard.ui2.LifecycleObserverRegistry;
import app.keyboard.ui2.Navigator;
import app.keyboard.ui2.Toolbar2;
import app.strategy.StrategyProvider;
import app.network.NetworkMonitor;
import di.providers.ActiveItemStyles;
import di.providers.IndexedProvider;
import di.providers.MultiProvider;
import app.di2.DispatcherProvider;
import app.search.SearchImpressionsProvider;
import analytics2.ServiceFactory;
import session.SessionController;
import app.di.VibeSource;
import styles.StyleFactory;
import theme.ThemeProviderFactory;
import app.keyboard.ui.KeyboardDrawables;
import fragments.FragmentTransactions;
import vibes.BrowserFactory;
import vibes.ContextProviderFactory;
import vibes.LoaderFactory;
import vibes.ProviderFactory;
import vibes.RouteFactory;
import vibes.VibeItem;
import vibes.VibeViewTypeParams;

/**
 * Wires the keyboard's content presenters. Everything is constructed eagerly in the constructor.
 * The small providers below read their value from the app or keyboard component only when get() is
 * called, and each throws from checkNotNull if that value is null.
 * (It does not implement KeyboardPresenterModule: that interface's nested Provider would hide
 * javax.inject.Provider in this class.)
 */
public final class KeyboardModule {
    /**
     * The same FrameworkFactory instance feeds both BrowserFactory and ViewFactory.
     */
    public FrameworkFactory eventSender;
    public ComponentProvider focusHelper;
    /**
     * Shared by the SdkComponentProvider and StickerContentFactory stacks; ResultsFactory does not
     * take it.
     */
    public LoaderFactory resultsFetcher;
    /**
     * Cached main-dispatcher provider, passed as the first argument of all three controllers.
     */
    public Provider<CoroutineDispatcher> sessionProvider;
    /**
     * Cached StickerContentFactory result; the stickerSet delegate factory receives this same
     * provider.
     */
    public Provider<GenericScreenPresenter<Vibe, VibeItem, VibeViewTypeParams>> stickerPresenterProvider;
    public ServiceFactory stickerRepository;
    /**
     * Cached ResultsFactory result, handed to SearchFactory when inputSet gets its delegate.
     */
    public Provider<GenericScreenPresenter<EmojiRepository.Emoji, String, Unit>> textControllerProvider;
    /**
     * Cached PresenterFactory result, playing the part in the ResultsFactory stack that
     * queryProvider plays in the other two.
     */
    public Provider<BaseVibesPresenter<String, Unit>> textProvider;
    /**
     * Fixed-instance provider: every get() returns the vibeSource passed to the constructor.
     */
    public InstanceFactory stickerFactory;
    /**
     * Fixed-instance provider: every get() returns the emojiRepository passed to the constructor.
     */
    public InstanceFactory inputFactory;
    public ContextProvider contextProvider;
    public SdkObjectProvider keyboardPresenter;
    public SessionController sessionController;
    public SearchImpressionsProvider stateManager;
    /**
     * Cached SdkComponentProvider result; this is the controller passed to setBuilder's delegate
     * factory.
     */
    public Provider<GenericScreenPresenter<Vibe, VibeItem, VibeViewTypeParams>> stickerControllerProvider;
    /**
     * IndexedProvider over modelProvider, shared by ThemeProviderFactory, BrowserFactory,
     * MultiProvider and ViewFactory.
     */
    public IndexedProvider preferencesHolder;
    /**
     * Same cached object as the constructor's local layout, so BrowserFactory, RouteFactory,
     * ViewFactory and the three controllers all see one ThemeProviderFactory result.
     */
    public Provider<KeyboardDrawables> layoutProvider;
    public Provider<BaseVibesPresenter<VibeItem, VibeViewTypeParams>> queryProvider;
    public ClientConfigProvider clientConfigProvider;
    /**
     * Same cached ComponentFactory kind 0 object that SdkComponentProvider receives as
     * browserPopupProvider; the other two controllers read it through this field.
     */
    public Provider<Function0<SubscriptionSet>> flowProvider;
    /**
     * Despite its name, this is an EditorProvider. It reaches LoaderFactory, BrowserFactory,
     * ViewFactory, HomeScreenFactory, all three controllers and all three delegate factories.
     */
    public EditorProvider vibesDbFactory;
    public LifecycleOwnerProvider lifecycleOwnerProvider;
    public ToolbarProvider toolbarProvider;
    public ResourceLocatorProvider resourceLocatorProvider;
    public KeyboardAnalyticsProvider keyboardAnalyticsProvider;
    public PreferencesProvider settingsProvider;
    /**
     * Placeholders for the three controller cycles. Each goes to its controller first and gets its
     * delegate only after that controller exists; calling get() before then, or setting a delegate
     * twice, throws IllegalStateException.
     */
    public DelegateFactory setBuilder;
    public DelegateFactory stickerSet;
    public DelegateFactory inputSet;
    public ViewsHandlerProvider viewsHandlerProvider;
    public StorageProvider storageProvider;
    public NavigatorProvider navigatorProvider;
    public HandlerProvider handlerProvider;
    public ModelProvider modelProvider;

    /**
     * componentActivity is used only as ComponentFactory's target, and vibeSource and
     * emojiRepository only as fixed instances.
     */
    public KeyboardModule(ComponentActivity componentActivity, AppComponent appComponent, KeyboardComponent keyboardComponent, VibeSource vibeSource, EmojiRepository emojiRepository) {
        this.vibesDbFactory = new EditorProvider(keyboardComponent);
        this.lifecycleOwnerProvider = new LifecycleOwnerProvider(keyboardComponent);
        ContextProvider stickerFactory = new ContextProvider(appComponent);
        this.contextProvider = stickerFactory;
        // SdkObjectProvider kind 0 over the context. It fills SdkComponentProvider's fixed-source
        // slot, where the other two stacks pass vibeSourceHolder and inputFactory, and also goes
        // to setBuilder's delegate factory.
        this.keyboardPresenter = new SdkObjectProvider(stickerFactory, 0);
        this.sessionProvider = DoubleCheck.provider(MainDispatcherFactory.Holder.INSTANCE);
        this.toolbarProvider = new ToolbarProvider(keyboardComponent);
        this.resourceLocatorProvider = new ResourceLocatorProvider(appComponent);
        this.navigatorProvider = new NavigatorProvider(keyboardComponent);
        HandlerProvider handlerProvider = new HandlerProvider(appComponent);
        this.handlerProvider = handlerProvider;
        // Built from the same context and handler providers the fields hold, then combined with
        // impressionComponents into stateManager, which all three controllers share.
        this.sessionController = SessionController.create(stickerFactory, handlerProvider);
        ComponentProvider impressionComponents = ComponentProvider.create(stickerFactory);
        SessionController sessionController = this.sessionController;
        this.stateManager = new SearchImpressionsProvider(sessionController, impressionComponents);
        this.viewsHandlerProvider = new ViewsHandlerProvider(keyboardComponent);
        // Must exist before SdkComponentProvider below takes it, because the factory that
        // completes it needs that controller.
        this.setBuilder = new DelegateFactory<>();
        ModelProvider modelProvider = new ModelProvider(appComponent);
        this.modelProvider = modelProvider;
        IndexedProvider indexedProvider = IndexedProvider.create(modelProvider);
        this.preferencesHolder = indexedProvider;
        // A single cached ThemeProviderFactory (kind 1) over the model, context and indexed
        // providers. Later statements use the local and the field interchangeably since both point
        // at it.
        Provider layout = DoubleCheck.provider(new ThemeProviderFactory(this.modelProvider, this.contextProvider, indexedProvider, 1));
        this.layoutProvider = layout;
        ComponentProvider componentProvider = new ComponentProvider(this.contextProvider, 2);
        ContextProviderFactory contextFactory = new ContextProviderFactory(this.contextProvider, 0);
        KeyboardAnalyticsProvider keyboardAnalyticsProvider = new KeyboardAnalyticsProvider(keyboardComponent);
        this.keyboardAnalyticsProvider = keyboardAnalyticsProvider;
        this.resultsFetcher = new LoaderFactory(this.vibesDbFactory, componentProvider, contextFactory, keyboardAnalyticsProvider);
        HandlerProvider handlers = this.handlerProvider;
        FrameworkFactory frameworkFactory = new FrameworkFactory(handlers, this.contextProvider, 1);
        this.eventSender = frameworkFactory;
        PreferencesProvider preferencesProvider = new PreferencesProvider(appComponent);
        this.settingsProvider = preferencesProvider;
        ProviderFactory layoutFactory = new ProviderFactory(layout);
        // BrowserFactory and ViewFactory take the same eight providers in the same order: context,
        // views handler, editor, layout, indexed provider, handler, FrameworkFactory,
        // PreferencesProvider. Only the ninth differs, a ProviderFactory over layout here and a
        // StyleFactory there.
        BrowserFactory browserFactory = new BrowserFactory(this.contextProvider, this.viewsHandlerProvider, this.vibesDbFactory, layout, this.preferencesHolder, handlers, frameworkFactory, preferencesProvider, layoutFactory);
        // RouteFactory is cached, unlike the BrowserFactory it wraps. Its result fills the
        // queryProvider slot of the SdkComponentProvider and StickerContentFactory stacks.
        this.queryProvider = DoubleCheck.provider((Provider) new RouteFactory(this.contextProvider, this.viewsHandlerProvider, browserFactory, layout));
        this.storageProvider = new StorageProvider(appComponent);
        this.clientConfigProvider = new ClientConfigProvider(appComponent);
        // Because this is cached, BrowserComponentHolder.browserComponent is checked at the first
        // get(), not here. If it is still null then, that get() throws
        // UninitializedPropertyAccessException.
        Provider browserPopupProvider = DoubleCheck.provider(new ComponentFactory(componentActivity, 0));
        this.flowProvider = browserPopupProvider;
        // The three controllers share their first nine arguments in one order: dispatcher,
        // context, toolbar, editor, lifecycle owner, resource locator, navigator, stateManager,
        // views handler. Each then takes its own DelegateFactory and layoutProvider, and positions
        // must match each factory's constructor.
        Provider gifControllerProvider = DoubleCheck.provider(new SdkComponentProvider(this.sessionProvider, this.contextProvider, this.toolbarProvider, this.vibesDbFactory, this.lifecycleOwnerProvider, this.resourceLocatorProvider, this.navigatorProvider, this.stateManager, this.viewsHandlerProvider, this.setBuilder, this.layoutProvider, this.keyboardPresenter, this.resultsFetcher, this.queryProvider, this.storageProvider, this.clientConfigProvider, browserPopupProvider));
        this.stickerControllerProvider = gifControllerProvider;
        // Used only by setBuilder's delegate factory.
        MediaSourceProvider mediaSourceProvider = new MediaSourceProvider(appComponent);
        // The registry was already handed to the controller above; its delegate is set only now.
        DelegateFactory.setDelegate(this.setBuilder, DoubleCheck.provider(new MochaSdkFactory(this.vibesDbFactory, this.lifecycleOwnerProvider, this.keyboardPresenter, gifControllerProvider, this.navigatorProvider, mediaSourceProvider)));
        // ServiceFactory kind 1 over the context, shared by StickerContentFactory and the
        // stickerSet delegate factory.
        this.stickerRepository = new ServiceFactory(this.contextProvider, 1);
        // Same pattern as setBuilder: it goes to StickerContentFactory before its delegate exists.
        this.stickerSet = new DelegateFactory<>();
        InstanceFactory vibeSourceHolder = (InstanceFactory) InstanceFactory.create(vibeSource);
        this.stickerFactory = vibeSourceHolder;
        // After layoutProvider this takes vibeSourceHolder, stickerRepository, resultsFetcher,
        // queryProvider, clientConfigProvider and flowProvider. SdkComponentProvider instead takes
        // keyboardPresenter and storageProvider and no stickerRepository.
        Provider stickerProvider = DoubleCheck.provider(new StickerContentFactory(this.sessionProvider, this.contextProvider, this.toolbarProvider, this.vibesDbFactory, this.lifecycleOwnerProvider, this.resourceLocatorProvider, this.navigatorProvider, this.stateManager, this.viewsHandlerProvider, this.stickerSet, this.layoutProvider, vibeSourceHolder, this.stickerRepository, this.resultsFetcher, this.queryProvider, this.clientConfigProvider, this.flowProvider));
        this.stickerPresenterProvider = stickerProvider;
        // Written with its package because the imported analytics2.ServiceFactory already holds
        // the simple name. This kind 0 instance goes only to the stickerSet delegate factory.
        app.keyboard.ui2.ServiceFactory screenFactory = new app.keyboard.ui2.ServiceFactory(this.lifecycleOwnerProvider, this.resourceLocatorProvider, this.contextProvider, 0);
        // Completes the second cycle: StickerPanelFactory takes stickerProvider, which already
        // holds stickerSet.
        DelegateFactory.setDelegate(this.stickerSet, DoubleCheck.provider(new StickerPanelFactory(this.vibesDbFactory, this.lifecycleOwnerProvider, this.stickerRepository, stickerProvider, this.navigatorProvider, this.stickerFactory, this.resourceLocatorProvider, screenFactory)));
        this.inputSet = new DelegateFactory<>();
        this.inputFactory = (InstanceFactory) InstanceFactory.create(emojiRepository);
        // MultiProvider kind 0 and StyleFactory kind 1 exist only to fill ViewFactory's ninth
        // slot.
        MultiProvider multiProvider = new MultiProvider(this.contextProvider, this.modelProvider, this.preferencesHolder, 0);
        StyleFactory styleFactory = new StyleFactory(this.contextProvider, multiProvider, 1);
        ViewFactory viewFactory = new ViewFactory(this.contextProvider, this.viewsHandlerProvider, this.vibesDbFactory, this.layoutProvider, this.preferencesHolder, this.handlerProvider, this.eventSender, this.settingsProvider, styleFactory);
        ListenerFactory listenerFactory = new ListenerFactory();
        // Cached PresenterFactory mirrors RouteFactory: context, views handler, the view factory,
        // then a new ListenerFactory where RouteFactory takes layout.
        Provider emojiPresenterProvider = DoubleCheck.provider(new PresenterFactory(this.contextProvider, this.viewsHandlerProvider, viewFactory, listenerFactory));
        this.textProvider = emojiPresenterProvider;
        // HomeScreenFactory kind 1 sits where the other controllers take their repository or
        // fetcher. ResultsFactory has 16 arguments and takes neither resultsFetcher nor
        // queryProvider.
        HomeScreenFactory homeScreenFactory = new HomeScreenFactory(this.vibesDbFactory, this.inputFactory, this.keyboardAnalyticsProvider, 1);
        Provider emojiResultsProvider = DoubleCheck.provider(new ResultsFactory(this.sessionProvider, this.contextProvider, this.toolbarProvider, this.vibesDbFactory, this.lifecycleOwnerProvider, this.resourceLocatorProvider, this.navigatorProvider, this.stateManager, this.viewsHandlerProvider, this.inputSet, this.layoutProvider, this.inputFactory, emojiPresenterProvider, homeScreenFactory, this.clientConfigProvider, this.flowProvider));
        this.textControllerProvider = emojiResultsProvider;
        // Closes the third cycle. From here on every DelegateFactory has its delegate, so any of
        // the three controllers can be resolved.
        DelegateFactory.setDelegate(this.inputSet, DoubleCheck.provider(new SearchFactory(this.vibesDbFactory, emojiResultsProvider, this.navigatorProvider, this.lifecycleOwnerProvider)));
        // Built last, and not passed to any factory in this constructor.
        this.focusHelper = new ComponentProvider(this.contextProvider, 1);
    }

    /**
     * Uncached: each get() reads the settings store afresh.
     */
    public static final class MediaSourceProvider implements Provider {
        public final AppComponent appComponent;

        public MediaSourceProvider(AppComponent appComponent2) {
            this.appComponent = appComponent2;
        }

        @Override
        public final Object get() {
            StrategyProvider mediaSource = this.appComponent.getSettingsStore();
            FragmentTransactions.checkNotNull(mediaSource);
            return mediaSource;
        }
    }

    /**
     * A distinct type from CoreModule.ContextProvider, which VibesDbFactory requires, so an
     * instance of this one cannot be passed there.
     */
    public static final class ContextProvider implements Provider {
        public final AppComponent appComponent;

        public ContextProvider(AppComponent appComponent2) {
            this.appComponent = appComponent2;
        }

        @Override
        public final Object get() {
            Context context = this.appComponent.getContext();
            FragmentTransactions.checkNotNull(context);
            return context;
        }
    }

    /**
     * Despite its name, returns the component's logger as an AnalyticsBackend; all three
     * controllers take it.
     */
    public static final class ClientConfigProvider implements Provider {
        public final AppComponent appComponent;

        public ClientConfigProvider(AppComponent appComponent2) {
            this.appComponent = appComponent2;
        }

        @Override
        public final Object get() {
            AnalyticsBackend logger = this.appComponent.getLogger();
            FragmentTransactions.checkNotNull(logger);
            return logger;
        }
    }

    /**
     * Despite its name, returns the event bus as a NetworkMonitor; only SdkComponentProvider takes
     * it.
     */
    public static final class StorageProvider implements Provider {
        public final AppComponent appComponent;

        public StorageProvider(AppComponent appComponent2) {
            this.appComponent = appComponent2;
        }

        @Override
        public final Object get() {
            NetworkMonitor eventBus = this.appComponent.getEventBus();
            FragmentTransactions.checkNotNull(eventBus);
            return eventBus;
        }
    }

    /**
     * Returns general storage as ActiveItemStyles; passed to BrowserFactory and ViewFactory.
     */
    public static final class PreferencesProvider implements Provider {
        public final AppComponent appComponent;

        public PreferencesProvider(AppComponent appComponent2) {
            this.appComponent = appComponent2;
        }

        @Override
        public final Object get() {
            ActiveItemStyles generalStorage = this.appComponent.getGeneralStorage();
            FragmentTransactions.checkNotNull(generalStorage);
            return generalStorage;
        }
    }

    /**
     * Reads from the keyboard component, not the app component; used by LoaderFactory and
     * HomeScreenFactory.
     */
    public static final class KeyboardAnalyticsProvider implements Provider {
        public final KeyboardComponent keyboardComponent;

        public KeyboardAnalyticsProvider(KeyboardComponent keyboardComponent2) {
            this.keyboardComponent = keyboardComponent2;
        }

        @Override
        public final Object get() {
            AnalyticsTracker keyboardAnalytics = this.keyboardComponent.getKeyboardAnalytics();
            FragmentTransactions.checkNotNull(keyboardAnalytics);
            return keyboardAnalytics;
        }
    }

    /**
     * Returns the image loader as a ThemeStoreContract; feeds IndexedProvider,
     * ThemeProviderFactory and MultiProvider.
     */
    public static final class ModelProvider implements Provider {
        public final AppComponent appComponent;

        public ModelProvider(AppComponent appComponent2) {
            this.appComponent = appComponent2;
        }

        @Override
        public final Object get() {
            ThemeStoreContract imageLoader = this.appComponent.getImageLoader();
            FragmentTransactions.checkNotNull(imageLoader);
            return imageLoader;
        }
    }

    /**
     * Shared by the three controllers, BrowserFactory, RouteFactory, ViewFactory and
     * PresenterFactory.
     */
    public static final class ViewsHandlerProvider implements Provider {
        public final KeyboardComponent keyboardComponent;

        public ViewsHandlerProvider(KeyboardComponent keyboardComponent2) {
            this.keyboardComponent = keyboardComponent2;
        }

        @Override
        public final Object get() {
            KeyboardViews viewsHandler = this.keyboardComponent.getViewsHandler();
            FragmentTransactions.checkNotNull(viewsHandler);
            return viewsHandler;
        }
    }

    /**
     * Used by SessionController, FrameworkFactory, BrowserFactory and ViewFactory.
     */
    public static final class HandlerProvider implements Provider {
        public final AppComponent appComponent;

        public HandlerProvider(AppComponent appComponent2) {
            this.appComponent = appComponent2;
        }

        @Override
        public final Object get() {
            Handler handler = this.appComponent.getHandler();
            FragmentTransactions.checkNotNull(handler);
            return handler;
        }
    }

    /**
     * Each controller and each delegate factory takes this navigator.
     */
    public static final class NavigatorProvider implements Provider {
        public final KeyboardComponent keyboardComponent;

        public NavigatorProvider(KeyboardComponent keyboardComponent2) {
            this.keyboardComponent = keyboardComponent2;
        }

        @Override
        public final Object get() {
            Navigator navigator = this.keyboardComponent.getNavigator();
            FragmentTransactions.checkNotNull(navigator);
            return navigator;
        }
    }

    /**
     * Returns the vibes repository typed as app.di2.DispatcherProvider, a different class from the
     * app.di3.DispatcherProvider that CoreModule uses.
     */
    public static final class ResourceLocatorProvider implements Provider {
        public final AppComponent appComponent;

        public ResourceLocatorProvider(AppComponent appComponent2) {
            this.appComponent = appComponent2;
        }

        @Override
        public final Object get() {
            DispatcherProvider vibesRepository = this.appComponent.getVibesRepository();
            FragmentTransactions.checkNotNull(vibesRepository);
            return vibesRepository;
        }
    }

    /**
     * Taken only by the three controllers.
     */
    public static final class ToolbarProvider implements Provider {
        public final KeyboardComponent keyboardComponent;

        public ToolbarProvider(KeyboardComponent keyboardComponent2) {
            this.keyboardComponent = keyboardComponent2;
        }

        @Override
        public final Object get() {
            Toolbar2 toolbar = this.keyboardComponent.getToolbar();
            FragmentTransactions.checkNotNull(toolbar);
            return toolbar;
        }
    }

    /**
     * Used by the controllers, all three delegate factories and the kind 0 ui2 ServiceFactory.
     */
    public static final class LifecycleOwnerProvider implements Provider {
        public final KeyboardComponent keyboardComponent;

        public LifecycleOwnerProvider(KeyboardComponent keyboardComponent2) {
            this.keyboardComponent = keyboardComponent2;
        }

        @Override
        public final Object get() {
            LifecycleObserverRegistry lifecycleOwner = this.keyboardComponent.getLifecycleOwner();
            FragmentTransactions.checkNotNull(lifecycleOwner);
            return lifecycleOwner;
        }
    }

    public static final class EditorProvider implements Provider {
        public final KeyboardComponent keyboardComponent;

        public EditorProvider(KeyboardComponent keyboardComponent2) {
            this.keyboardComponent = keyboardComponent2;
        }

        @Override
        public final Object get() {
            KeyboardEditor editor = this.keyboardComponent.getEditor();
            FragmentTransactions.checkNotNull(editor);
            return editor;
        }
    }
}
