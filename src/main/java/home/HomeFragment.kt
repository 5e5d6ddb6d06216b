/*
 * Shows the home screen: a looping banner pager with a dot indicator, a shop strip and a news
 * list, each shown or skipped according to HomeScreenConfig. A Moxy presenter drives the screen
 * through the HomeView callbacks. These fill each section, switch it between content, empty and
 * failed messages, and toggle a full-screen error and a loading view. onCreateView installs
 * placeholders and the banner helpers, and onDestroyView drops them along with the binding. Every
 * view callback therefore goes through the nullable binding and does nothing while no view exists.
 */
package home

import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import di.ActivationAwareFragment
import analytics.AnalyticsBackend
import analytics.AnalyticsScreen
import app.content.MainAppToolbar
import app.content.PlaceholderAdapter
import app.feed.PlaceholderAdapter as BannersAdapter
import app.content.PlaceholderAdapter as BannersPlaceholderAdapter
import app.feed.NewsAdapter
import app.feed.ShopAdapter
import colors.ColorHelper
import com.calsara.keyboard.features.mainApp.MainAppActivity
import com.calsara.keyboard.features.mainApp.home.AspectRatioHorizontalLayoutManager
import com.calsara.keyboard.features.mainApp.home.HomeContract
import com.calsara.keyboard.features.mainApp.home.HomePresenter
import com.jalbedor.keyboard.R
import databinding.HomeBinding
import app.ui.FullScreenErrorPresenter
import events.AnalyticsEventBuilder
import javax.inject.Provider
import javax.inject.Inject
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import app.storage.CloseUtils.getPreferences

class HomeFragment : MvpAppCompatFragment(), ActivationAwareFragment, HomeView {

    /**
     * Set only at the end of onCreateView and cleared in onDestroyView; null means there is no
     * view.
     */
    private var binding: HomeBinding? = null

    @Inject
    lateinit var presenterProvider: Provider<HomeContract.Presenter>

    @Inject
    lateinit var navigator: HomeNavigator

    @Inject
    lateinit var fullScreenErrorPresenter: FullScreenErrorPresenter

    @Inject
    lateinit var bannersAdapterFactory: BannersAdapter.Factory

    @Inject
    lateinit var shopAdapterFactory: ShopAdapter.Factory

    @Inject
    lateinit var newsAdapterFactory: NewsAdapter.Factory

    @Inject
    lateinit var homeScreenConfig: HomeScreenConfig

    @Inject
    lateinit var mainAppToolbar: MainAppToolbar

    @Inject
    lateinit var analytics: AnalyticsBackend

    private var bannersAutoscroll: BannersAutoscroll? = null

    private var bannersIndicatorSync: BannersIndicatorSync? = null

    /**
     * Moxy creates the presenter from the injected provider on first use.
     */
    val presenter: HomeContract.Presenter by moxyPresenter {
        presenterProvider.get()
    }

    /**
     * Hands the injected navigator to the presenter. The cast throws ClassCastException if the
     * provider supplies a different HomeContract.Presenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (presenter as HomePresenter).navigator = navigator
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = HomeBinding.inflate(inflater)
        // One decoration instance is shared by the shop and news lists.
        val spacingDecoration = SpacingItemDecoration(
            spacing = resources.getDimensionPixelSize(R.dimen.main_app_home_item_spacing)
        )

        // Assigned before executePendingBindings below, so the layout's bindings read the config
        // at once.
        binding.homeScreenConfig = homeScreenConfig

        val context = context
        if (context != null) {
            // The version label is filled only when the installed package reports a version name.
            val versionName = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_META_DATA).versionName
            if (versionName != null) binding.versionText.text = "Version: $versionName"

            // Shows the analytics user id stored in the BaseAnalytics preferences.
            val userId = getPreferences(0, context, "BaseAnalytics").getString("property_user_id", "")
            binding.userIdText.text = userId
        }
        // Tapping the loading overlay asks the presenter's video ad wrapper to show an ad.
        binding.loadingView.setOnClickListener {
            presenter.videoAdWrapper.showVideoAd(requireContext())
        }
        binding.toolbarButton.setOnClickListener {
            presenter.onToolbarButtonClicked()
        }
        binding.searchButton.setOnClickListener { presenter.onSearchButtonClicked() }
        binding.infoButton.setOnClickListener { presenter.onInfoButtonClicked() }
        binding.actionButton.setOnClickListener { presenter.onActionButtonClicked() }

        // Without the shop row, the title takes its own top margin from resources.
        if (!homeScreenConfig.showShop) {
            binding.titleContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topMargin = resources.getDimensionPixelSize(R.dimen.main_app_home_title_margin_top)
            }
        }
        binding.executePendingBindings()

        if (homeScreenConfig.showShop) {
            binding.shop.apply {
                addItemDecoration(spacingDecoration)
                // Shop placeholders are square, shopSize pixels on each side.
                val shopSize = resources.getDimensionPixelSize(R.dimen.main_app_home_shop_size)
                adapter = PlaceholderAdapter(ViewGroup.LayoutParams(shopSize, shopSize), 2)
            }
        }

        if (homeScreenConfig.showNews) {
            binding.news.apply {
                addItemDecoration(spacingDecoration)
                layoutManager = AspectRatioHorizontalLayoutManager(this.context)
                adapter = PlaceholderAdapter(null, 3)
            }
        }

        if (homeScreenConfig.showBanners) {
            val bannersAdapter = BannersPlaceholderAdapter()
            binding.bannersPager.adapter = bannersAdapter
            // Stays hidden until showBanners receives more than one banner.
            binding.bannersIndicator.isVisible = false

            // Both helpers work on this view's pager and are dropped in onDestroyView.
            bannersAutoscroll = BannersAutoscroll(
                lifecycle = viewLifecycleOwner.lifecycle,
                viewPager = binding.bannersPager
            )
            bannersIndicatorSync = BannersIndicatorSync(
                indicator = binding.bannersIndicator,
                viewPager = binding.bannersPager
            )

            // Both colours come from the same resource, and the unselected one keeps half its
            // alpha: alpha 255 gives 255 * 50 * 0.01 = 127.5, truncated to 127.
            binding.bannersIndicator.selectedColor = requireContext().getColor(R.color.mocha_ma6)
            val unselectedColor = requireContext().getColor(R.color.mocha_ma6)
            binding.bannersIndicator.unselectedColor =
                ColorHelper.setAlpha(unselectedColor, (Color.alpha(unselectedColor) * 50 * 0.01f).toInt())
        }

        // Stored last, so the show callbacks only reach a fully set-up binding.
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, presenter calls hit the null binding and are ignored, and no view references
        // outlive the view.
        binding = null
        bannersAutoscroll = null
        bannersIndicatorSync = null
    }

    /**
     * Restores the default toolbar on every resume. The injected MainAppToolbar must be a
     * MainAppActivity, or the cast throws.
     */
    override fun onResume() {
        super.onResume()
        (mainAppToolbar as MainAppActivity).showDefaultToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val screen = AnalyticsScreen.APP_HOME
        // Logs a ui_screen_shown event for the home screen, adding the type parameter only when
        // the screen has one.
        analytics.logEvent(
            AnalyticsEventBuilder.create(screen, "screen", "ui_screen_shown", 4).apply {
                putParam("name", screen.screenName)
                screen.screenType?.let { putParam("type", it) }
            }
        )
    }

    /**
     * Each non-empty list installs a fresh adapter. An empty list goes back to the placeholder
     * adapter.
     */
    override fun showBanners(banners: List<BannerItem>) {
        binding?.apply {
            resetStateViews()
            when {
                banners.isNotEmpty() -> {
                    bannersPager.adapter = bannersAdapterFactory.create(banners, presenter::onBannerClicked)
                    // A single banner neither autoscrolls nor drives the indicator.
                    if (banners.size == 1) {
                        bannersAutoscroll?.stopScroll()
                        bannersIndicatorSync?.stopSync()
                    } else {
                        bannersAutoscroll?.startScroll()
                        bannersIndicatorSync?.startSync(pagesCount = banners.size)
                        // Start from the middle of the looped pages so the pager can scroll both ways
                        val middlePage = Int.MAX_VALUE / 2
                        // Rounds down to a multiple of the banner count, so the pager opens on the
                        // first banner and matches indicator selection 0. With 4 banners,
                        // 1073741823 - 3 = 1073741820, and 1073741820 % 4 = 0.
                        bannersPager.setCurrentItem(middlePage - middlePage % banners.size, false)
                    }
                }
                else -> bannersPager.adapter = BannersPlaceholderAdapter()
            }
            // The indicator shows only when there are at least two banners to cycle through.
            bannersIndicator.isVisible = banners.size > 1
        }
    }

    /**
     * Shows exactly one of the list, the empty message or the failure message. A new adapter is
     * built on every call.
     */
    override fun showShopItems(shopItems: List<ItemModel>) {
        binding?.apply {
            resetStateViews()
            when {
                shopItems.isEmpty() -> {
                    shop.isVisible = false
                    noShopMessage.isVisible = true
                    shopLoadingFailedMessage.isVisible = false
                }
                else -> {
                    shop.isVisible = true
                    noShopMessage.isVisible = false
                    shopLoadingFailedMessage.isVisible = false
                    // Clicks on items without a link are ignored.
                    shop.adapter = shopAdapterFactory.create(
                        onShopItemClick = { item -> item.link?.let { presenter.onShopItemClicked(it) } }
                    ).apply {
                        submitList(shopItems)
                    }
                }
            }
        }
    }

    /**
     * Uses the same three-way state as the shop section, and both click kinds forward the item's
     * url.
     */
    override fun showNews(news: List<ListItem>) {
        binding?.apply {
            resetStateViews()
            when {
                news.isEmpty() -> {
                    // this.news names the list view, because the parameter news shadows it inside
                    // apply.
                    this.news.isVisible = false
                    noNewsMessage.isVisible = true
                    newsLoadingFailedMessage.isVisible = false
                }
                else -> {
                    this.news.isVisible = true
                    noNewsMessage.isVisible = false
                    newsLoadingFailedMessage.isVisible = false
                    this.news.adapter = newsAdapterFactory.create(
                        onNewsItemClick = { presenter.onNewsItemClicked(it.url) },
                        onNewsActionClick = { presenter.onNewsActionClicked(it.url) }
                    ).apply {
                        submitList(news)
                    }
                }
            }
        }
    }

    /**
     * Hides all scroll content behind the error. The next section callback undoes this through
     * resetStateViews.
     */
    override fun showFullScreenError() {
        binding?.apply {
            scrollView.isVisible = false
            fullScreenErrorPresenter.show(root)
        }
    }

    override fun showNewsLoadingFailed() {
        binding?.apply {
            resetStateViews()
            news.isVisible = false
            noNewsMessage.isVisible = false
            newsLoadingFailedMessage.isVisible = true
        }
    }

    override fun showShopLoadingFailed() {
        binding?.apply {
            resetStateViews()
            shop.isVisible = false
            noShopMessage.isVisible = false
            shopLoadingFailedMessage.isVisible = true
        }
    }

    /**
     * Toggles the loading overlay; it is ignored when no view exists.
     */
    override fun setLoading(loading: Boolean) {
        binding?.loadingView?.isVisible = loading
    }

    /**
     * Called at the start of each section callback, so arriving data or a section failure clears
     * any full-screen error.
     */
    private fun resetStateViews() {
        binding?.scrollView?.isVisible = true
        fullScreenErrorPresenter.hide()
    }
}
