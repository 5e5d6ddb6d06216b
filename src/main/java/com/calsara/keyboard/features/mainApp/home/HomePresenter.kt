/*
 * Drives the home screen: it loads banners, shop items and news from the repository on the session
 * scheduler, maps them into view items on the component scheduler and hands them to the view
 * state, while click handlers log an analytics tap and route through the navigator. Each section
 * keeps its own LoadState so requests are not duplicated. onFirstViewAttach starts shop and news,
 * retries them when connectivity becomes available, and registers onMochaUpdated with both
 * strategies, which loads banners and the wallpapers section. onDestroy disposes all subscriptions
 * and removes those listeners.
 */
package com.calsara.keyboard.features.mainApp.home

import analytics.AnalyticsBackend
import analytics.AnalyticsEvent
import analytics.AnalyticsScreen
import app.content.ContentKey.StickersKey
import app.content.ContentKey.ThemesKey
import app.content.ContentKey.ThemesKey.ThemeTarget.ThemeIdTarget as ThemeTarget
import app.content.ContentKey.ThemesKey.ThemeTarget.WallpaperTarget
import app.content.ContentTab
import app.home.Repository
import app.home.newsBanners
import app.home.shopItems
import app.home.stickersBanner
import app.network.NetworkMonitor
import app.search.ErrorPresenter
import app.strategy.StrategyProvider
import app.util.ComponentProvider
import app.util.component
import app.util.session
import app.util.RelativeDateFormatter
import home.BannerItem
import home.HomeNavigator
import home.HomeScreenConfig
import home.ListItem
import app.home.ShopItem
import kotlinx.coroutines.launch
import moxy.presenterScope

/** Home logic */
class HomePresenter(
    private val errorPresenter: ErrorPresenter,
    private val dateFormatter: RelativeDateFormatter,
    private val schedulers: ComponentProvider,
    private val networkObserver: NetworkMonitor,
    private val repository: Repository,
    private val syncStatusContext: StrategyProvider,
    private val homeScreenConfig: HomeScreenConfig,
    private val analytics: AnalyticsBackend
) : HomeContract.Presenter() {

    /**
     * Holds every Rx observer started here so onDestroy can cancel them with one call.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Per-section progress; shop and news skip requests that are in flight or done, banners skip
     * only one in flight, and the three Loaded counts decide the empty-content message.
     */
    private var bannersState: LoadState = LoadState.Idle
    private var shopItemsState: LoadState = LoadState.Idle
    private var newsState: LoadState = LoadState.Idle
    private var wallpapersState: LoadState = LoadState.Idle

    /**
     * Last banner list shown, compared with equals so a reload returning the same list does not
     * redraw; null means nothing shown yet.
     */
    private var previousBanners: List<Repository.Banner>? = null

    /**
     * Must be set before any click handler runs, or accessing it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigator: HomeNavigator

    /**
     * Idle and Error allow a new request, Loading blocks one, and Loaded carries the item count so
     * an empty result can be told apart from a filled one.
     */
    private sealed class LoadState {
        object Idle : LoadState()
        object Loading : LoadState()
        object Error : LoadState()
        data class Loaded(val count: Int) : LoadState()
        fun shouldLoad() = this == Idle || this == Error
    }

    /**
     * Listener for both strategies: reloads banners on each call and, when wallpapers are enabled,
     * shows the wallpapers section once, marking it Loaded so later calls skip it.
     */
    private fun onMochaUpdated() {
        loadBanners()

        if (homeScreenConfig.wallpapersEnabled) {
            if (wallpapersState.shouldLoad()) {
                presenterScope.launch {
                    wallpapersState = LoadState.Loading
                    viewState.showWallpapersSection(true)
                    wallpapersState = LoadState.Loaded(1)
                }
            }
        }
    }

    /**
     * Shows the message only when banners, shop and news are all Loaded with zero items; a
     * disabled, loading or failed section is not Loaded(0), so nothing is shown then. Called from
     * each success path because any section may finish last.
     */
    private fun showEmptyContentIfNeeded() {
        if (bannersState is LoadState.Loaded && (bannersState as LoadState.Loaded).count == 0) {
            if (shopItemsState is LoadState.Loaded && (shopItemsState as LoadState.Loaded).count == 0) {
                if (newsState is LoadState.Loaded && (newsState as LoadState.Loaded).count == 0) {
                    viewState.showEmptyContentMessage()
                }
            }
        }
    }

    /**
     * Each banner kind logs its own event with its id or link, then opens the matching content tab
     * or the link itself.
     */
    override fun onBannerClicked(banner: BannerItem) {
        when (val b = banner.banner) {
            is Repository.Banner.Themes -> {
                trackEvent("banner_theme", b.themeId)
                navigator.repository.open(ContentTab.Themes, ThemesKey(ThemeTarget(b.themeId)))
            }
            is Repository.Banner.Stickers -> {
                trackEvent("banner_stickers", b.packId)
                navigator.repository.open(ContentTab.Stickers, StickersKey(b.packId))
            }
            is Repository.Banner.WebLink -> {
                trackEvent("banner_weblink", b.link)
                navigator.router.openUrl(b.link)
            }
        }
    }

    override fun onNewsItemClicked(url: String) {
        trackEvent("news_item", url)
        navigator.router.openUrl(url)
    }

    override fun onNewsClicked() {
        trackEvent("news", null)
        navigator.router.openUrl(navigator.firstTitle)
    }

    override fun onShareClicked(url: String) {
        trackEvent("share_link", url)
        navigator.router.share(url, null)
    }

    override fun onShopItemClicked(url: String) {
        trackEvent("shop_item", url)
        navigator.router.openUrl(url)
    }

    override fun onShopLinkClicked() {
        trackEvent("shop_link", null)
        navigator.router.openUrl(navigator.secondTitle)
    }

    override fun onStickersClicked() {
        trackEvent("stickers", null)
        navigator.repository.open(ContentTab.Stickers, key = null)
    }

    override fun onThemesClicked() {
        trackEvent("themes", null)
        navigator.repository.open(ContentTab.Themes, ThemesKey(ThemeTarget(null)))
    }

    override fun onWallpapersClicked() {
        trackEvent("wallpapers", null)
        navigator.repository.open(ContentTab.Themes, ThemesKey(WallpaperTarget()))
    }

    private fun loadBanners() {
        // Unlike shop and news, a Loaded banner state does not block a new request, so each
        // strategy update refetches banners; only a request still in flight is skipped.
        if (bannersState != LoadState.Loading && homeScreenConfig.bannersEnabled) {
            bannersState = LoadState.Loading
            // ConsumerSingleObserver is itself a Disposable, which is why it can be added to
            // disposables after subscribing.
            val bannersObserver = io.reactivex.internal.observers.ConsumerSingleObserver<List<Repository.Banner>>(
                { banners ->
                    bannersState = LoadState.Loaded(banners.size)
                    // Redraw only when the list differs from the one last shown; an equal list
                    // leaves the view and the empty-content check untouched, though bannersState
                    // was already refreshed above.
                    if (previousBanners == null || previousBanners != banners) {
                        previousBanners = banners
                        viewState.showBanners(
                            banners
                                .map { banner ->
                                    BannerItem(
                                        banner = banner
                                    )
                                }
                        )
                        showEmptyContentIfNeeded()
                    }
                },
                { throwable ->
                    bannersState = LoadState.Error
                    errorPresenter.handleError(throwable)
                }
            )
            // Work runs on the session scheduler and results arrive on the component scheduler,
            // where the view state is updated; shop and news use the same split.
            repository.stickersBanner
                .subscribeOn(schedulers.session)
                .observeOn(schedulers.component)
                .subscribe(bannersObserver)
            disposables.add(bannersObserver)
        }
    }

    private fun loadShopAndNews() {
        // Skips while a shop request is in flight or after it succeeded, so connectivity events
        // only retry after an error or a first attempt.
        if (shopItemsState.shouldLoad() && homeScreenConfig.shopEnabled) {
            shopItemsState = LoadState.Loading
            val shopItemsObserver = io.reactivex.internal.observers.ConsumerSingleObserver<List<Repository.ShopItem>>(
                { shopItems ->
                    shopItemsState = LoadState.Loaded(shopItems.size)
                    // Repository fields are renamed into the UI ShopItem: title becomes name,
                    // iconUrl becomes imageUrl and url becomes link.
                    viewState.showShopItems(
                        shopItems
                            .map { shopItem ->
                                ShopItem(
                                    name = shopItem.title,
                                    promoTitle = shopItem.promoTitle,
                                    promoBadge = shopItem.promoBadge,
                                    price = shopItem.price,
                                    imageUrl = shopItem.iconUrl,
                                    link = shopItem.url
                                )
                            }
                    )
                    showEmptyContentIfNeeded()
                },
                { throwable ->
                    shopItemsState = LoadState.Error
                    // On failure the section shows its own error and the state returns to Error,
                    // so the next connectivity event retries it.
                    viewState.showShopError()
                    errorPresenter.handleError(throwable)
                }
            )
            repository.shopItems
                .subscribeOn(schedulers.session)
                .observeOn(schedulers.component)
                .subscribe(shopItemsObserver)
            disposables.add(shopItemsObserver)
        }
        // Checked independently of shop, so news can load while shop is skipped or failing.
        if (newsState.shouldLoad() && homeScreenConfig.newsEnabled) {
            newsState = LoadState.Loading
            val newsObserver = io.reactivex.internal.observers.ConsumerSingleObserver<List<Repository.NewsItem>>(
                { newsItems ->
                    newsState = LoadState.Loaded(newsItems.size)
                    viewState.showNews(
                        newsItems
                            .map { newsItem ->
                                val created = newsItem.created ?: ""
                                val relativeTime = dateFormatter.formatRelative(created)

                                ListItem(
                                    date = relativeTime,
                                    title = newsItem.text ?: "",
                                    thumbnailUrl = newsItem.imageUrl ?: "",
                                    url = newsItem.url
                                )
                            }
                    )
                    showEmptyContentIfNeeded()
                },
                { throwable ->
                    newsState = LoadState.Error
                    viewState.showNewsError()
                    errorPresenter.handleError(throwable)
                }
            )
            repository.newsBanners
                .subscribeOn(schedulers.session)
                .observeOn(schedulers.component)
                .subscribe(newsObserver)
            disposables.add(newsObserver)
        }
    }

    /**
     * Each tap is logged as a button-tapped event on the APP_HOME screen, with value as the extra,
     * or null when there is none.
     */
    private fun trackEvent(name: String, value: String?) {
        analytics.logEvent(
            AnalyticsEvent.EventFactory.buttonTapped(
                name = name,
                screen = AnalyticsScreen.APP_HOME,
                extra = value
            )
        )
    }

    /**
     * Disposing stops the banner, shop, news and connectivity callbacks; the listeners are removed
     * with the same function references added in onFirstViewAttach.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
        syncStatusContext.firstStrategy.removeListener(::onMochaUpdated)
        syncStatusContext.secondStrategy.removeListener(::onMochaUpdated)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Shop and news load right away, before connectivity is observed.
        loadShopAndNews()
        // Connectivity events become true only for Available; each true retries shop and news, and
        // loadShopAndNews itself skips sections already loaded or loading.
        val connectivity = networkObserver.observeConnectivity().map { it == NetworkMonitor.NetworkEvent.Available }
            .observeOn(schedulers.component)
        // Errors go to errorPresenter while completion and subscription are ignored; the observer
        // also serves as the Disposable stored below.
        val connectivityObserver = io.reactivex.internal.observers.LambdaObserver<Boolean>(
            { isConnected -> if (isConnected) loadShopAndNews() },
            errorPresenter::handleError,
            io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()
        )
        connectivity.subscribe(connectivityObserver)
        disposables.add(connectivityObserver)

        // When wallpapers are disabled the section is hidden up front, since onMochaUpdated never
        // touches it in that case.
        if (!homeScreenConfig.wallpapersEnabled) {
            viewState.showWallpapersSection(false)
        }

        // Banners load only when a strategy calls back, since nothing else here calls loadBanners.
        syncStatusContext.firstStrategy.addListener(::onMochaUpdated)
        syncStatusContext.secondStrategy.addListener(::onMochaUpdated)
    }
}
