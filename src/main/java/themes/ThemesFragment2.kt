/*
 * Hosts the themes and wallpapers tabs, keeping the tabs hidden and showing one page until
 * ThemesRootPresenter reports that wallpapers are available. onStart attaches this view to the
 * presenter and either fetches or, when the presenter is already ready, calls showThemes; it also
 * registers fetchWallpapers as a listener so later events retry. showThemes installs a two-page
 * adapter, reveals the tabs, restores the page and titles the tabs through TabLayoutMediator.
 * onStop cancels the presenter's coroutines, detaches the view and the listener, and saves the
 * page.
 */
package themes

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.content.ContentKey
import app.content.MainAppToolbar
import app.content.MainTabsFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jalbedor.keyboard.R
import kotlinx.coroutines.cancelChildren

class ThemesFragment2: MainTabsFragment(), ThemesView {

    /**
     * Set only by showThemes; onStart treats null as "not shown yet", and onDestroyView clears it.
     */
    @JvmField
    var pager: ViewPager2? = null

    /**
     * -1 means nothing is saved, so showThemes uses the "position" argument instead.
     */
    @JvmField
    var savedPosition = -1

    lateinit var presenter: HomeScreenConfig

    lateinit var mainAppToolbar: MainAppToolbar


    /**
     * One-page adapter, used until showThemes replaces it with a two-page one.
     */
    override fun createAdapter(): ThemesPagerAdapter {
        val lifecycle = viewLifecycleOwner.lifecycle
        val params = arguments?.getSerializable("params") as? ContentKey
        return ThemesPagerAdapter(childFragmentManager, lifecycle, params, 1)
    }

    override fun mainActivity(): MainAppToolbar {
        return mainAppToolbar
    }

    /**
     * Argument written by ThemesNavigator; 0 when the arguments or the key are absent.
     */
    override fun getDefaultTabIndex(): Int {
        return getArguments()?.getInt("position") ?: 0;
    }

    /**
     * Only 0 and 1 are valid tabs; any other index throws.
     */
    override fun getTabTitle(tabIndex: Int): String {
        val titleRes: Int
        if (tabIndex == 0) {
            titleRes = R.string.main_app_themes_themes
        } else if (tabIndex == 1) {
            titleRes = R.string.main_app_themes_wallpapers
        } else {
            throw IllegalArgumentException()
        }
        return getString(titleRes)
    }

    override fun showThemes() {
        val tabLayout = requireView().findViewById<TabLayout>(R.id.tabs)!!
        tabLayout.visibility = View.VISIBLE
        val rootView = requireView()
        val pager = rootView.findViewById<ViewPager2>(R.id.pager)!!
        val lifecycle = viewLifecycleOwner.lifecycle
        val params = arguments?.getSerializable("params") as? ContentKey
        val adapter = ThemesPagerAdapter(childFragmentManager,
            lifecycle, params, 2)
        pager.adapter = adapter
        // Example: if the fragment stopped on page 1, savedPosition is 1, so the pager returns
        // there without animation.
        pager.setCurrentItem(if (savedPosition == -1) getDefaultTabIndex() else savedPosition, false)
        pager.getChildAt(0).overScrollMode = View.OVER_SCROLL_ALWAYS
        this.pager = pager
        val mediator = TabLayoutMediator(tabLayout, pager
        ) { tab: TabLayout.Tab?, position: Int ->
            val titleRes: Int
            if (position == 0) {
                titleRes = R.string.main_app_themes_themes
            } else if (position == 1) {
                titleRes = R.string.main_app_themes_wallpapers
            } else {
                throw java.lang.IllegalArgumentException()
            }
            tab!!.text = getString(titleRes)
        }
        mediator.attach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.pager = null
    }

    override fun onStart() {
        super.onStart()
        if (pager == null) {
            val presenter = this.presenter as ThemesRootPresenter
            presenter.view = this
            if (!presenter.ready) {
                presenter.fetchWallpapers()
            } else {
                showThemes()
            }
            presenter.eventBus.secondStrategy.addListener(presenter::fetchWallpapers)
        }
    }

    override fun onStop() {
        super.onStop()
        val presenter = this.presenter as ThemesRootPresenter
        presenter.scope.coroutineContext.cancelChildren()
        presenter.view = null
        presenter.eventBus.secondStrategy.removeListener(presenter::fetchWallpapers)
        // Never -1 after a stop, so the argument default applies only before the first stop.
        savedPosition = if (pager != null) pager!!.currentItem else 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view starts with the tabs hidden and overscroll off; showThemes undoes both once
        // data is ready.
        view.findViewById<View>(R.id.tabs)!!.visibility = View.GONE
        view.findViewById<ViewPager2>(R.id.pager)!!.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
