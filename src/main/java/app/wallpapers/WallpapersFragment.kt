/*
 * Shows the wallpaper grid and carries out the presenter's view commands. The view starts as a
 * two-column grid filled by PlaceholderAdapter. The first showWallpapers call swaps in a
 * WallpaperAdapter, and later calls diff the old list against the new one. Loading and error hide
 * the grid and hand the root view to the full-screen error presenter, while showWallpapers hides
 * that presenter and shows the grid. Each view method returns early once binding is null, as it is
 * after onDestroyView.
 */
package app.wallpapers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import di.ActivationAwareFragment
import app.content.PlaceholderAdapter
import app.databinding.WallpapersBinding
import javax.inject.Provider
import app.ui.FullScreenErrorPresenter
import util.replace as replaceFragment
import app.wallpaper.view.WallpaperFragment
import com.calsara.keyboard.features.mainApp.themes.wallpapers.wallpapers.WallpapersContract
import com.jalbedor.keyboard.R
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import stickerpack.SpacingDecoration

class WallpapersFragment : MvpAppCompatFragment(), WallpapersView, ActivationAwareFragment {

    /**
     * Moxy builds the presenter through presenterProvider, so presenterProvider must be assigned
     * before Moxy first asks for the presenter.
     */
    private val presenterDelegate = moxyPresenter { presenterProvider.get() }
    private val presenter by presenterDelegate
    lateinit var  presenterProvider: Provider<WallpapersContract.Presenter>

    var    binding: WallpapersBinding? = null
    lateinit var fullScreenErrorPresenter: FullScreenErrorPresenter

    override fun showLoading() {
        val binding = binding ?: return

        binding.wallpapers.visibility = View.GONE
        fullScreenErrorPresenter.showLoading(binding.root)
    }

    override fun showError() {
        val binding = binding ?: return

        binding.wallpapers.visibility = View.GONE
        fullScreenErrorPresenter.showError(binding.root)
    }

    override fun openWallpaper(wallpaper: Wallpaper) {
        // Opens the wallpaper's url in a WallpaperFragment through the activity's fragment
        // manager, not this fragment's child manager.
        requireActivity()
            .supportFragmentManager
            .replaceFragment(WallpaperFragment.newInstance(wallpaper.url), false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WallpapersBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding makes later view commands no-ops instead of touching a destroyed
        // view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.wallpapers?.apply {
            layoutManager = GridLayoutManager(requireContext(), 2)

            val spacing = resources.getDimensionPixelSize(R.dimen.main_app_themes_wallpapers_spacing)
            addItemDecoration(SpacingDecoration(spacing, 1))

            val height = context.resources.getDimensionPixelSize(R.dimen.main_app_themes_wallpapers_item_height)
            adapter = PlaceholderAdapter(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height), 2)
        }
    }

    override fun showWallpapers(wallpapers: List<Wallpaper>) {
        val binding = binding ?: return

        fullScreenErrorPresenter.hide()
        binding.wallpapers.visibility = View.VISIBLE

        // Replaces the placeholder adapter on the first load
        val adapter = binding.wallpapers.adapter as? WallpaperAdapter
            ?: WallpaperAdapter { presenter.onWallpaperClicked(it) }
            .also { binding.wallpapers.adapter = it }
        // The diff reads the adapter's old list, so the new list is assigned only afterwards.
        // Assigning it first would make both sides equal and dispatch no changes.
        val diffCallback = WallpaperDiffCallback(adapter.wallpapers, wallpapers)
        DiffUtil.calculateDiff(diffCallback).dispatchUpdatesTo(adapter)
        adapter.wallpapers = wallpapers
    }
}
