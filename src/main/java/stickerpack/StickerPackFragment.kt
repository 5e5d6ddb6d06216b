/*
 * Displays one sticker pack. onCreateView sets the toolbar title, inflates the binding and sets up
 * a four-column grid that shows a placeholder adapter. It then gets the view model and starts
 * loadPack. Once the view is started, loadPack asks the view model for the pack named by the
 * "sticker_pack_key" argument. If a pack comes back, it logs a screen-shown analytics event, fills
 * in the title and sticker grid, and calls downloadStickerPack.
 */
package stickerpack

import analytics.AnalyticsBackend
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.recyclerview.widget.GridLayoutManager
import app.content.MainAppToolbar
import com.calsara.keyboard.features.mainApp.MainAppActivity
import com.jalbedor.keyboard.R
import com.jalbedor.keyboard.databinding.MainAppStickersStickerpackScreenBinding
import injection.Injectable
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.content.SquarePlaceholderAdapter
import events.AnalyticsEventBuilder

class StickerPackFragment : Fragment(), Injectable {

    lateinit var viewModel: StickerPackViewModel
    /**
     * Holds the binding only between onCreateView and onDestroyView. It is null at other times, so
     * late coroutine work must go through binding?.
     */
    var binding: MainAppStickersStickerpackScreenBinding? = null

    /**
     * Launched from onCreateView for each new view, but the body waits for STARTED. By then
     * onCreateView has assigned viewModel and binding.
     */
    private fun loadPack() {
        viewLifecycleOwner.lifecycleScope.launch {
            whenStarted {
                val packId = arguments?.getString("sticker_pack_key")
                // A missing argument or pack gives null, so nothing is logged, shown or downloaded
                // and the placeholder grid stays.
                viewModel.getPackView(packId)?.let { pack ->
                    with(AnalyticsEventBuilder.build(pack.event, "screen", "ui_screen_shown")) {
                        putString("name", pack.event.screenName)
                        pack.event.screenType?.let { putString("type", it) }
                        analytics.logEvent(this)
                    }
                    // The view may have been destroyed while getPackView was suspended, in which
                    // case binding is null and the UI update is skipped.
                    binding?.run {
                        this.title.text = pack.name
                        recyclerView.adapter = StickerAdapter(requireContext(), pack.stickerUrls)
                    }
                    // packId is non-null here, because getPackView returns null for a null id.
                    requireContext().downloadStickerPack(packId!!)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (mainAppToolbar as MainAppActivity).showTitleToolbar(getString(R.string.main_app_stickers_pack_toolbar_title))
        binding = MainAppStickersStickerpackScreenBinding.inflate(
            inflater,
            container,
            false
        )

        binding!!.recyclerView.run {
            val searchSpacing = resources.getDimensionPixelSize(
                R.dimen.main_app_stickers_pack_item_spacing
            )
            setHasFixedSize(true)
            // Layout type 0 puts the same gap on all four sides of every cell.
            addItemDecoration(
                SpacingDecoration(
                    searchSpacing,
                    0
                )
            )
            layoutManager = GridLayoutManager(requireContext(), 4)
            // The placeholder adapter fills the grid until loadPack swaps in a StickerAdapter.
            binding!!.recyclerView?.adapter =
                requireContext().let { context -> SquarePlaceholderAdapter(context) }
        }

        // The provider scopes the view model to this fragment, so a recreated view gets the same
        // instance.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory as ViewModelProvider.Factory
        ).get(StickerPackViewModel::class.java)

        // This must run after viewModel is assigned, since the launched body reads it.
        loadPack()
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /** The screen of the pack [packId] (read back as "sticker_pack_key"). */
        fun newInstance(packId: String) = StickerPackFragment().apply {
            arguments = Bundle().apply { putString("sticker_pack_key", packId) }
        }
    }

    /**
     * Every injected field must be set before onCreateView, which reads mainAppToolbar and
     * viewModelFactory; the cast there fails unless the toolbar is a MainAppActivity.
     */
    @Inject
    lateinit var mainAppToolbar: MainAppToolbar

    @Inject
    lateinit var analytics: AnalyticsBackend

    @Inject
    lateinit var viewModelFactory: StickerPackViewModel.ViewModelFactory
}
